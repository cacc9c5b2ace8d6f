package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Camera library replacement: the camera's capture session: opened with a SessionConfig's surfaces. */
final class CaptureSession extends SynchronizedCaptureSession.StateCallback implements CaptureSessionInterface {
    enum State { INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    State mState = State.INITIALIZED;
    SessionConfig mSessionConfig;
    SynchronizedCaptureSessionOpener mOpener;
    CameraDevice mCameraDevice;
    SynchronizedCaptureSession mSynchronizedCaptureSession;
    final Map<DeferrableSurface, Surface> mConfiguredSurfaceMap = new HashMap<>();
    CallbackToFutureAdapter.Completer<Void> mReleaseCompleter;

    @Override
    public ListenableFuture<Void> open(SessionConfig sessionConfig, CameraDevice cameraDevice,
            SynchronizedCaptureSessionOpener opener) {
        // There is no state check in this stub, unlike CameraX, where open fails with an
        // IllegalStateException unless the session is still initialized.
        mState = State.GET_SURFACE;
        mOpener = opener;
        return Futures.transformAsync(opener.mImpl.startWithDeferrableSurface(sessionConfig.getSurfaces()),
                new SessionOpenStep(this, sessionConfig, cameraDevice), opener.mImpl.mExecutor);
    }

    // The surfaces are there (the opener fails on a closed one): configure the device's session with them.
    static ListenableFuture<Void> openWithSurfaces(CaptureSession session, SessionConfig sessionConfig, CameraDevice cameraDevice,
            List<Surface> surfaces) {
        List<OutputConfiguration> outputs = new ArrayList<>();
        for (int i = 0; i < surfaces.size(); i++) {
            session.mConfiguredSurfaceMap.put(sessionConfig.getSurfaces().get(i), surfaces.get(i));
            outputs.add(new OutputConfiguration(surfaces.get(i)));
        }
        session.mState = State.OPENING;
        session.mSessionConfig = sessionConfig;
        session.mCameraDevice = cameraDevice;
        return session.mOpener.open(cameraDevice, outputs, sessionConfig.getSurfaces(), session);
    }

    @Override
    public void setSessionConfig(SessionConfig sessionConfig) {
        mSessionConfig = sessionConfig;
        if (mState == State.OPENED) {
            issueRepeatingCaptureRequests();
        }
    }

    void issueRepeatingCaptureRequests() {
        submit(List.of(mSessionConfig.getRepeatingCaptureConfig()), true);
    }

    @Override
    public void issueCaptureRequests(List<CaptureConfig> captureConfigs) {
        // In this stub, requests go to the device at once whatever the state, unlike CameraX's
        // session, which holds them until it is opened and rejects them once it is closed or
        // released.
        submit(captureConfigs, false);
    }

    @SuppressWarnings("unchecked")
    private void submit(List<CaptureConfig> captureConfigs, boolean repeating) {
        CameraBurstCaptureCallback callback = new CameraBurstCaptureCallback(repeating ? null : new SequenceEndCallback(this));
        List<CaptureRequest> requests = new ArrayList<>();
        try {
            for (CaptureConfig config : captureConfigs) {
                CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(config.getTemplateType());
                config.getSurfaces().forEach(surface -> builder.addTarget(mConfiguredSurfaceMap.get(surface)));
                config.getImplementationOptions().forEach((key, value) -> builder.set((CaptureRequest.Key<Object>) key,
                        value));
                builder.setTag(config.getTagBundle());
                CaptureRequest request = builder.build();
                callback.addCamera2Callbacks(request, config.getCameraCaptureCallbacks());
                requests.add(request);
            }
            if (repeating) {
                mSynchronizedCaptureSession.setSingleRepeatingRequest(requests.get(0), callback);
            } else {
                mSynchronizedCaptureSession.captureBurstRequests(requests, callback);
            }
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void onSequenceEnd(CaptureSession session, CameraCaptureSession cameraCaptureSession, int sequenceId,
            boolean aborted) {
        if (session.mState == State.OPENED && !aborted) {
            session.issueRepeatingCaptureRequests();
        }
    }

    @Override
    public void close() {
        if (mState == State.OPENED) {
            mState = State.CLOSED;
            mSynchronizedCaptureSession.close();
        } else if (mState == State.INITIALIZED || mState == State.GET_SURFACE) {
            mState = State.RELEASED;
        }
    }

    @Override
    public ListenableFuture<Void> release() {
        if (mState == State.OPENED) {
            close();
        }
        if (mState == State.RELEASED) {
            return Futures.immediateFuture(null);
        }
        mState = State.RELEASING;
        return CallbackToFutureAdapter.getFuture(new SessionReleaseAttacher(this));
    }

    static Object attachRelease(CaptureSession session, CallbackToFutureAdapter.Completer<Void> completer) {
        session.mReleaseCompleter = completer;
        return "Release[session=" + session + "]";
    }

    // The session's life on the device.
    @Override
    public void onConfigured(SynchronizedCaptureSession session) {
        mSynchronizedCaptureSession = session;
        mState = State.OPENED;
        issueRepeatingCaptureRequests();
    }

    @Override
    public void onSessionFinished(SynchronizedCaptureSession session) {
        mState = State.RELEASED;
        if (mReleaseCompleter != null) {
            mReleaseCompleter.set(null);
        }
    }
}
