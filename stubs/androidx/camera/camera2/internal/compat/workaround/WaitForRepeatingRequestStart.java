package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Camera library replacement: the workaround that holds a session's close until streaming starts; off here. */
public class WaitForRepeatingRequestStart {
    /**
     * Always an already-done future in this stub, as in CameraX without its device quirk; with the
     * quirk, CameraX waits for the repeating request to start.
     */
    public ListenableFuture<Void> getStartStreamFuture() {
        return Futures.immediateFuture(null);
    }

    public ListenableFuture<Void> openCaptureSession(CameraDevice cameraDevice, SessionConfigurationCompat config,
            List<DeferrableSurface> surfaces, OpenCaptureSession openCaptureSession) {
        return openCaptureSession.run(cameraDevice, config, surfaces);
    }

    public int setSingleRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
            SingleRepeatingRequest singleRepeatingRequest) throws CameraAccessException {
        return singleRepeatingRequest.run(request, callback);
    }

    public interface OpenCaptureSession {
        ListenableFuture<Void> run(CameraDevice cameraDevice, SessionConfigurationCompat config,
                List<DeferrableSurface> surfaces);
    }

    public interface SingleRepeatingRequest {
        int run(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;
    }
}
