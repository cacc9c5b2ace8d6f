package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;

/**
 * Delivers one capture result to one callback when run, so the callback executes on whichever
 * executor runs this task.
 */
public final class n_2 implements Runnable {
    public final CameraCaptureCallback m;
    public final CameraCaptureResult n;

    public n_2(CameraCaptureCallback cameracapturecallback, CameraCaptureResult cameracaptureresult) {
        m = cameracapturecallback;
        n = cameracaptureresult;
    }

    @Override
    public final void run() {
        Camera2CameraControlImpl.CameraCaptureCallbackSet.a(m, n);
    }
}
