package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Hands one total capture result to the session callback later, on the executor that runs this
 * task.
 */
public final class o_2 implements Runnable {
    public final Camera2CameraControlImpl.CameraControlSessionCallback m;
    public final TotalCaptureResult n;

    public o_2(Camera2CameraControlImpl.CameraControlSessionCallback cameracontrolsessioncallback, TotalCaptureResult totalcaptureresult) {
        m = cameracontrolsessioncallback;
        n = totalcaptureresult;
    }

    @Override
    public final void run() {
        Camera2CameraControlImpl.CameraControlSessionCallback.a(m, n);
    }
}
