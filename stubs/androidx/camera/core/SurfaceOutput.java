package androidx.camera.core;

import android.view.Surface;
import androidx.core.util.Consumer;
import java.io.Closeable;
import java.util.concurrent.Executor;

/** Camera library replacement: an output Surface a processor draws its frames into. */
public interface SurfaceOutput extends Closeable {
    Surface getSurface(Executor executor, Consumer<Event> listener);

    @Override
    void close();

    /** The output's request that its processor close it. */
    final class Event {
    }
}
