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
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/** Camera library replacement: the camera's capture session: opened with a SessionConfig's surfaces. */
final class CaptureSession implements CaptureSessionInterface {
    enum State { INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    State mState = State.INITIALIZED;
    SessionConfig mSessionConfig;
    SynchronizedCaptureSessionOpener mOpener;
    CameraDevice mCameraDevice;
    SynchronizedCaptureSession mSynchronizedCaptureSession;
    final Map<DeferrableSurface, Surface> mConfiguredSurfaceMap = new HashMap<>();
    final List<CaptureConfig> mPendingCaptureConfigs = new ArrayList<>();
    ListenableFuture<Void> mReleaseFuture;
    CallbackToFutureAdapter.Completer<Void> mReleaseCompleter;

    @Override
    public ListenableFuture<Void> open(SessionConfig sessionConfig, CameraDevice cameraDevice,
            SynchronizedCaptureSessionOpener opener) {
        mState = State.GET_SURFACE;
        mOpener = opener;
        return Futures.transformAsync(opener.startWithDeferrableSurface(sessionConfig.getSurfaces()),
                new y0_2(this, sessionConfig, cameraDevice), opener.getExecutor());
    }

    static ListenableFuture<Void> b(CaptureSession session, SessionConfig sessionConfig, CameraDevice cameraDevice,
            List<Surface> surfaces) {
        if (session.mState != State.GET_SURFACE) {
            return Futures.immediateFailedFuture(
                    new CancellationException("openCaptureSession() not execute in state: " + session.mState));
        }
        List<DeferrableSurface> deferrableSurfaces = sessionConfig.getSurfaces();
        List<OutputConfiguration> outputs = new ArrayList<>();
        for (int i = 0; i < surfaces.size(); i++) {
            if (surfaces.get(i) == null) {
                return Futures.immediateFailedFuture(new DeferrableSurface.SurfaceClosedException(
                        "Surface closed", deferrableSurfaces.get(i)));
            }
            session.mConfiguredSurfaceMap.put(deferrableSurfaces.get(i), surfaces.get(i));
            outputs.add(new OutputConfiguration(surfaces.get(i)));
        }
        session.mState = State.OPENING;
        session.mSessionConfig = sessionConfig;
        session.mCameraDevice = cameraDevice;
        return session.mOpener.openCaptureSession(cameraDevice,
                session.mOpener.createSessionConfigurationCompat(outputs, new StateCallback(session)),
                deferrableSurfaces);
    }

    @Override
    public void setSessionConfig(SessionConfig sessionConfig) {
        mSessionConfig = sessionConfig;
        if (mState == State.OPENED) {
            issueRepeatingCaptureRequests(sessionConfig);
        }
    }

    void issueRepeatingCaptureRequests(SessionConfig sessionConfig) {
        CaptureConfig config = sessionConfig.getRepeatingCaptureConfig();
        CaptureRequest request = buildRequest(config);
        if (request == null) {
            return;
        }
        CameraBurstCaptureCallback callback = new CameraBurstCaptureCallback();
        callback.addCamera2Callbacks(request, config.getCameraCaptureCallbacks());
        try {
            mSynchronizedCaptureSession.setSingleRepeatingRequest(request, callback);
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void issueCaptureRequests(List<CaptureConfig> captureConfigs) {
        if (mState != State.OPENED) {
            mPendingCaptureConfigs.addAll(captureConfigs);
            return;
        }
        CameraBurstCaptureCallback callback = new CameraBurstCaptureCallback();
        List<CaptureRequest> requests = new ArrayList<>();
        for (CaptureConfig config : captureConfigs) {
            CaptureRequest request = buildRequest(config);
            if (request != null) {
                callback.addCamera2Callbacks(request, config.getCameraCaptureCallbacks());
                requests.add(request);
            }
        }
        if (requests.isEmpty()) {
            return;
        }
        callback.setCaptureSequenceCallback(new x0_2(this));
        try {
            mSynchronizedCaptureSession.captureBurstRequests(requests, callback);
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void c(CaptureSession session, CameraCaptureSession cameraCaptureSession, int sequenceId,
            boolean aborted) {
        if (session.mState == State.OPENED && !aborted) {
            session.issueRepeatingCaptureRequests(session.mSessionConfig);
        }
    }

    @SuppressWarnings("unchecked")
    private CaptureRequest buildRequest(CaptureConfig config) {
        if (config.getSurfaces().isEmpty()) {
            return null;
        }
        try {
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(config.getTemplateType());
            for (DeferrableSurface surface : config.getSurfaces()) {
                Surface target = mConfiguredSurfaceMap.get(surface);
                if (target == null) {
                    return null;
                }
                builder.addTarget(target);
            }
            for (Map.Entry<CaptureRequest.Key<?>, Object> option : config.getImplementationOptions().entrySet()) {
                builder.set((CaptureRequest.Key<Object>) option.getKey(), option.getValue());
            }
            builder.setTag(config.getTagBundle());
            return builder.build();
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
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
        for (CaptureConfig config : mPendingCaptureConfigs) {
            for (androidx.camera.core.impl.CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                callback.onCaptureCancelled();
            }
        }
        mPendingCaptureConfigs.clear();
    }

    @Override
    public ListenableFuture<Void> release() {
        if (mState == State.OPENED) {
            close();
        }
        if (mState == State.RELEASED) {
            return Futures.immediateFuture(null);
        }
        if (mReleaseFuture == null) {
            mState = State.RELEASING;
            mReleaseFuture = CallbackToFutureAdapter.getFuture(new z0_2(this));
        }
        return mReleaseFuture;
    }

    static Object a(CaptureSession session, CallbackToFutureAdapter.Completer<Void> completer) {
        session.mReleaseCompleter = completer;
        return "Release[session=" + session + "]";
    }

    /** Follows the session's life on the device. */
    private static final class StateCallback extends SynchronizedCaptureSession.StateCallback {
        private final CaptureSession mCaptureSession;

        StateCallback(CaptureSession captureSession) {
            mCaptureSession = captureSession;
        }

        @Override
        public void onConfigured(SynchronizedCaptureSession session) {
            CaptureSession captureSession = mCaptureSession;
            captureSession.mSynchronizedCaptureSession = session;
            if (captureSession.mState != State.OPENING) {
                session.close();
                return;
            }
            captureSession.mState = State.OPENED;
            captureSession.issueRepeatingCaptureRequests(captureSession.mSessionConfig);
            List<CaptureConfig> pending = new ArrayList<>(captureSession.mPendingCaptureConfigs);
            captureSession.mPendingCaptureConfigs.clear();
            if (!pending.isEmpty()) {
                captureSession.issueCaptureRequests(pending);
            }
        }

        @Override
        public void onConfigureFailed(SynchronizedCaptureSession session) {
            mCaptureSession.mState = State.CLOSED;
        }

        @Override
        public void onSessionFinished(SynchronizedCaptureSession session) {
            mCaptureSession.mState = State.RELEASED;
            if (mCaptureSession.mReleaseCompleter != null) {
                mCaptureSession.mReleaseCompleter.set(null);
            }
        }

        @Override
        public void onClosed(SynchronizedCaptureSession session) {
            if (mCaptureSession.mState != State.RELEASING && mCaptureSession.mState != State.RELEASED) {
                mCaptureSession.mState = State.CLOSED;
            }
        }
    }
}
