package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
import androidx.core.util.Consumer;
import java.io.Closeable;
import java.util.concurrent.Executor;

/** Camera library replacement: an output Surface a processor draws its frames into. */
public interface SurfaceOutput extends Closeable {
    Surface getSurface(Executor executor, Consumer<Event> listener);

    Size getSize();

    int getRotationDegrees();

    boolean isMirroring();

    @Override
    void close();

    /** An event the output sends to its processor. */
    abstract class Event {
        public static final int EVENT_REQUEST_CLOSE = 0;

        public abstract int getEventCode();

        public abstract SurfaceOutput getSurfaceOutput();

        public static Event of(int code, SurfaceOutput output) {
            return new Event() {
                @Override
                public int getEventCode() {
                    return code;
                }

                @Override
                public SurfaceOutput getSurfaceOutput() {
                    return output;
                }
            };
        }
    }
}
