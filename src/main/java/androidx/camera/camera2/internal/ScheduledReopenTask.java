package androidx.camera.camera2.internal;

/**
 * Runnable that hands the held ScheduledReopen to its static method a when run.
 */
public final class ScheduledReopenTask implements Runnable {

    public final Camera2CameraImpl.StateCallback.ScheduledReopen scheduledReopen;

    public ScheduledReopenTask(Camera2CameraImpl.StateCallback.ScheduledReopen scheduledReopen) {
        this.scheduledReopen = scheduledReopen;
    }

    @Override
    public void run() {
        Camera2CameraImpl.StateCallback.ScheduledReopen.a(this.scheduledReopen);
    }
}
