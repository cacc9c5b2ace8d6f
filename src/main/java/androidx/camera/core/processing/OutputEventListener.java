/*
 * Each event arriving through accept is cast to SurfaceOutput.Event and passed, with the processor
 * and SurfaceOutput captured at construction, to the static onOutputEvent, so the handler is told
 * which output the event belongs to.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.core.util.Consumer;

/**
 * Passes each SurfaceOutput event, with its output, to DefaultSurfaceProcessor.onOutputEvent.
 */
public final class OutputEventListener implements Consumer {
    public final DefaultSurfaceProcessor a;
    public final SurfaceOutput b;

    public OutputEventListener(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceOutput surfaceOutput) {
        this.a = defaultSurfaceProcessor;
        this.b = surfaceOutput;
    }

    @Override
    public final void accept(Object obj) {
        DefaultSurfaceProcessor.onOutputEvent(this.a, this.b, (SurfaceOutput.Event) obj);
    }
}
