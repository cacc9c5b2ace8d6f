/*
 * Runnable that keeps a camera and a use case list, by reference and without a copy, and passes
 * both to Camera2CameraImpl.detach when run.
 */
package androidx.camera.camera2.internal;

import java.util.List;

/**
 * Detaches use cases from the camera on its executor.
 */
public final class DetachUseCasesTask implements Runnable {
    public final Camera2CameraImpl camera;
    /**
     * If the caller changes this list before run, detach sees those changes.
     */
    public final List useCases;

    public DetachUseCasesTask(Camera2CameraImpl camera, List useCases) {
        this.camera = camera;
        this.useCases = useCases;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.detach(camera, useCases);
    }
}
