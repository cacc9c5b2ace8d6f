package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Camera library replacement: the workaround that holds a session's close until its repeating request started. */
public class WaitForRepeatingRequestStart {
    private final ListenableFuture<Void> mStartStreamingFuture;
    private CallbackToFutureAdapter.Completer<Void> mStartStreamingCompleter;

    public WaitForRepeatingRequestStart() {
        mStartStreamingFuture = CallbackToFutureAdapter.getFuture(completer -> {
            mStartStreamingCompleter = completer;
            return "WaitForRepeatingRequestStart[" + this + "]";
        });
    }

    public ListenableFuture<Void> getStartStreamFuture() {
        return mStartStreamingFuture;
    }

    public ListenableFuture<Void> openCaptureSession(CameraDevice cameraDevice, SessionConfigurationCompat config,
            List<DeferrableSurface> surfaces, OpenCaptureSession openCaptureSession) {
        return openCaptureSession.run(cameraDevice, config, surfaces);
    }

    public int setSingleRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
            SingleRepeatingRequest singleRepeatingRequest) throws CameraAccessException {
        return singleRepeatingRequest.run(request, new StartedCallback(callback));
    }

    public void onSessionEnd() {
        mStartStreamingCompleter.set(null);
    }

    /** Marks the start of streaming and forwards every call. */
    private final class StartedCallback extends CameraCaptureSession.CaptureCallback {
        private final CameraCaptureSession.CaptureCallback mCallback;

        StartedCallback(CameraCaptureSession.CaptureCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp,
                long frameNumber) {
            mStartStreamingCompleter.set(null);
            mCallback.onCaptureStarted(session, request, timestamp, frameNumber);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                TotalCaptureResult result) {
            mCallback.onCaptureCompleted(session, request, result);
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                android.hardware.camera2.CaptureFailure failure) {
            mCallback.onCaptureFailed(session, request, failure);
        }

        @Override
        public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
            mCallback.onCaptureSequenceAborted(session, sequenceId);
        }
    }

    public interface OpenCaptureSession {
        ListenableFuture<Void> run(CameraDevice cameraDevice, SessionConfigurationCompat config,
                List<DeferrableSurface> surfaces);
    }

    public interface SingleRepeatingRequest {
        int run(CaptureRequest request, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException;
    }
}
