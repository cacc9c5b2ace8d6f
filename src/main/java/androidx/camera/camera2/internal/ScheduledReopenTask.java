package androidx.camera.camera2.internal;

/**
 * Reopens the camera after an error, on its executor.
 */
public final class ScheduledReopenTask implements Runnable {

    public final Camera2CameraImpl.StateCallback.ScheduledReopen scheduledReopen;

    public ScheduledReopenTask(Camera2CameraImpl.StateCallback.ScheduledReopen scheduledReopen) {
        this.scheduledReopen = scheduledReopen;
    }

    @Override
    public void run() {
        Camera2CameraImpl.StateCallback.ScheduledReopen.reopen(this.scheduledReopen);
    }
}
