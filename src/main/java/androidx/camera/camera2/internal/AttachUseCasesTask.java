package androidx.camera.camera2.internal;

import java.util.List;

/**
 * Attaches use cases to the camera on its executor. The list is stored, not copied.
 */
public final class AttachUseCasesTask implements Runnable {
    public final Camera2CameraImpl camera;
    public final List useCases;

    public AttachUseCasesTask(Camera2CameraImpl camera, List useCases) {
        this.camera = camera;
        this.useCases = useCases;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.attach(camera, useCases);
    }
}
