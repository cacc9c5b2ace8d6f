package androidx.camera.camera2.internal;

/**
 * Runs the task's post-capture step when executed, not when constructed.
 */
public final class PostCaptureTask implements Runnable {
    public final Camera2CapturePipeline.PipelineTask task;

    public PostCaptureTask(Camera2CapturePipeline.PipelineTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.postCapture();
    }
}
