package androidx.camera.camera2.internal;

/**
 * Runs the task's post-capture step when executed, not when constructed.
 */
public final class q0_2 implements Runnable {
    public final Camera2CapturePipeline.PipelineTask m;

    public q0_2(Camera2CapturePipeline.PipelineTask pipelinetask) {
        m = pipelinetask;
    }

    @Override
    public final void run() {
        m.postCapture();
    }
}
