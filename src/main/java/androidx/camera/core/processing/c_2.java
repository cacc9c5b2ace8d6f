package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.core.util.Consumer;

/**
 * Listens for SurfaceOutput events and passes each one, with the output it came from, to
 * DefaultSurfaceProcessor.e.
 */
public final class c_2 implements Consumer {
    public final DefaultSurfaceProcessor a;
    public final SurfaceOutput b;

    public c_2(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceOutput surfaceOutput) {
        this.a = defaultSurfaceProcessor;
        this.b = surfaceOutput;
    }

    @Override
    public final void accept(Object obj) {
        DefaultSurfaceProcessor.e(this.a, this.b, (SurfaceOutput.Event) obj);
    }
}
