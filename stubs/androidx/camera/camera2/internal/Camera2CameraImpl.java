package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Camera library replacement: one camera device. It opens and closes the device, keeps the
 * attached use cases with their session configs, and keeps one capture session on the device
 * with their combined config (plus the control's and, when nothing streams, a metering stream).
 */
public final class Camera2CameraImpl implements Camera2CameraControlImpl.ControlUpdateCallback {
    enum InternalState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    static final long REOPEN_DELAY_MS = 700;

    private final CameraManager mCameraManager;
    private final String mCameraId;
    private final Handler mHandler;
    final Executor mExecutor;
    private final CameraCharacteristicsCompat mCharacteristics;
    private final Camera2CameraControlImpl mCameraControl;
    private final Camera2CameraInfoImpl mCameraInfo;
    private final CaptureSessionRepository mCaptureSessionRepository;
    private final StateCallback mStateCallback = new StateCallback();
    private final Map<String, UseCaseConfig<?>> mAttachedUseCases = new LinkedHashMap<>();
    private final Map<String, SessionConfig> mUseCaseSessionConfigs = new LinkedHashMap<>();
    private final List<String> mActiveUseCases = new ArrayList<>();
    private final ListenableFuture<Void> mReleasedFuture;
    InternalState mState = InternalState.INITIALIZED;
    CameraDevice mCameraDevice;
    CaptureSessionInterface mCaptureSession;
    private SessionProcessor mSessionProcessor;
    private MeteringRepeatingSession mMeteringRepeatingSession;
    private CallbackToFutureAdapter.Completer<Void> mReleasedCompleter;
    private boolean mIsActiveResumingMode;

    public Camera2CameraImpl(CameraManager cameraManager, String cameraId, Handler handler) throws CameraAccessException {
        mCameraManager = cameraManager;
        mCameraId = cameraId;
        mHandler = handler;
        mExecutor = CameraXExecutors.newHandlerExecutor(handler);
        mCharacteristics = new CameraCharacteristicsCompat(cameraManager.getCameraCharacteristics(cameraId));
        mCaptureSessionRepository = new CaptureSessionRepository(mExecutor);
        mCameraControl = new Camera2CameraControlImpl(mCharacteristics, mExecutor, this);
        mCameraInfo = new Camera2CameraInfoImpl(cameraId);
        mCameraInfo.linkWithCameraControl(mCameraControl);
        mReleasedFuture = CallbackToFutureAdapter.getFuture(new x_2(this));
        mCaptureSession = newCaptureSession();
    }

    public Camera2CameraControlImpl getCameraControl() {
        return mCameraControl;
    }

    public Camera2CameraInfoImpl getCameraInfo() {
        return mCameraInfo;
    }

    /** Sessions from now on run through this processor (null: plain sessions). */
    public void setSessionProcessor(SessionProcessor sessionProcessor) {
        mExecutor.execute(() -> {
            mSessionProcessor = sessionProcessor;
            if (mState != InternalState.OPENED) {
                mCaptureSession = newCaptureSession();
            }
        });
    }

    public void open() {
        mExecutor.execute(new CameraImplDTask(this));
    }

    public void close() {
        mExecutor.execute(new CameraImplITask(this));
    }

    /** Releases the camera for good; done once the device is closed. */
    public ListenableFuture<Void> release() {
        return CallbackToFutureAdapter.getFuture(new p_2(this));
    }

    public ListenableFuture<Void> getReleasedFuture() {
        return mReleasedFuture;
    }

    public void attachUseCases(List<UseCaseConfig<?>> useCases) {
        mExecutor.execute(new t_2(this, new ArrayList<>(useCases)));
    }

    public void detachUseCases(List<UseCaseConfig<?>> useCases) {
        mExecutor.execute(new u_2(this, new ArrayList<>(useCases)));
    }

    public void onUseCaseActive(UseCaseConfig<?> useCase) {
        mExecutor.execute(new q_2(this, useCase.getTargetName(), useCase.getDefaultSessionConfig(), useCase));
    }

    public void onUseCaseUpdated(UseCaseConfig<?> useCase) {
        mExecutor.execute(new r_2(this, useCase.getTargetName(), useCase.getDefaultSessionConfig(), useCase));
    }

    public void onUseCaseReset(UseCaseConfig<?> useCase) {
        mExecutor.execute(new s_2(this, useCase.getTargetName(), useCase.getDefaultSessionConfig(), useCase));
    }

    public void onUseCaseInactive(UseCaseConfig<?> useCase) {
        mExecutor.execute(new CameraImplFTask(this, useCase.getTargetName()));
    }

    public ListenableFuture<Boolean> isUseCaseAttached(UseCaseConfig<?> useCase) {
        return CallbackToFutureAdapter.getFuture(new y_2(this, useCase.getTargetName()));
    }

    /** In active-resuming mode a camera waiting to open tries again. */
    public void setActiveResumingMode(boolean enabled) {
        mExecutor.execute(new v_2(this, enabled));
    }

    /** Still captures through the control's pipeline. */
    public void submitCaptureRequests(List<CaptureConfig> captureConfigs) {
        mExecutor.execute(() -> mCaptureSession.issueCaptureRequests(captureConfigs));
    }

    static Object a(Camera2CameraImpl camera, String id, CallbackToFutureAdapter.Completer<Boolean> completer) {
        camera.mExecutor.execute(new CameraImplGTask(camera, completer, id));
        return "isUseCaseAttached";
    }

    static void g(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Boolean> completer, String id) {
        completer.set(camera.mAttachedUseCases.containsKey(id));
    }

    /** A use case is active: its repeating surfaces stream. */
    static void b(Camera2CameraImpl camera, String id, SessionConfig sessionConfig, UseCaseConfig<?> useCaseConfig) {
        camera.mUseCaseSessionConfigs.put(id, sessionConfig);
        if (!camera.mActiveUseCases.contains(id)) {
            camera.mActiveUseCases.add(id);
        }
        camera.updateCaptureSessionConfig();
    }

    /** A use case's config changed. */
    static void e(Camera2CameraImpl camera, String id, SessionConfig sessionConfig, UseCaseConfig<?> useCaseConfig) {
        camera.mUseCaseSessionConfigs.put(id, sessionConfig);
        camera.updateCaptureSessionConfig();
    }

    /** A use case's surfaces must be set up again: a new session is opened. */
    static void p(Camera2CameraImpl camera, String id, SessionConfig sessionConfig, UseCaseConfig<?> useCaseConfig) {
        camera.mUseCaseSessionConfigs.put(id, sessionConfig);
        camera.resetCaptureSession();
        camera.openCaptureSession();
    }

    static void f(Camera2CameraImpl camera, String id) {
        camera.mActiveUseCases.remove(id);
        camera.updateCaptureSessionConfig();
    }

    static void l(Camera2CameraImpl camera, List<UseCaseConfig<?>> useCases) {
        boolean changed = false;
        for (UseCaseConfig<?> useCase : useCases) {
            if (!camera.mAttachedUseCases.containsKey(useCase.getTargetName())) {
                camera.mAttachedUseCases.put(useCase.getTargetName(), useCase);
                camera.mUseCaseSessionConfigs.put(useCase.getTargetName(), useCase.getDefaultSessionConfig());
                changed = true;
            }
        }
        if (!changed) {
            return;
        }
        if (camera.mState == InternalState.OPENED) {
            camera.resetCaptureSession();
            camera.openCaptureSession();
        } else {
            camera.openInternal();
        }
    }

    static void q(Camera2CameraImpl camera, List<UseCaseConfig<?>> useCases) {
        for (UseCaseConfig<?> useCase : useCases) {
            camera.mAttachedUseCases.remove(useCase.getTargetName());
            camera.mUseCaseSessionConfigs.remove(useCase.getTargetName());
            camera.mActiveUseCases.remove(useCase.getTargetName());
        }
        if (camera.mAttachedUseCases.isEmpty()) {
            camera.closeInternal();
        } else if (camera.mState == InternalState.OPENED) {
            camera.resetCaptureSession();
            camera.openCaptureSession();
        }
    }

    static void d(Camera2CameraImpl camera) {
        camera.openInternal();
    }

    static void i(Camera2CameraImpl camera) {
        camera.closeInternal();
    }

    static void o(Camera2CameraImpl camera, boolean enabled) {
        camera.mIsActiveResumingMode = enabled;
        if (enabled && camera.mState == InternalState.PENDING_OPEN) {
            camera.openInternal();
        }
    }

    static Object h(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Void> completer) {
        camera.mExecutor.execute(new CameraImplCTask(camera, completer));
        return "Release[request=" + camera + "]";
    }

    static Object j(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Void> completer) {
        camera.mReleasedCompleter = completer;
        return "Release[camera=" + camera + "]";
    }

    /** Release on the camera executor: the session and device close, then the camera is RELEASED. */
    static void c(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Void> completer) {
        Futures.propagate(camera.mReleasedFuture, completer);
        if (camera.mState == InternalState.RELEASED) {
            return;
        }
        camera.mAttachedUseCases.clear();
        camera.mActiveUseCases.clear();
        camera.mUseCaseSessionConfigs.clear();
        if (camera.mCameraDevice == null) {
            camera.finishRelease();
            return;
        }
        camera.mState = InternalState.RELEASING;
        camera.closeCamera();
    }

    private void finishRelease() {
        mState = InternalState.RELEASED;
        mReleasedCompleter.set(null);
    }

    static void m(SessionConfig.ErrorListener errorListener, SessionConfig sessionConfig) {
        errorListener.onError(sessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
    }

    static void n(Surface surface, SurfaceTexture surfaceTexture) {
        surface.release();
        surfaceTexture.release();
    }

    /** The no-op session has done its work: release it and its surface, then the surface's objects. */
    static void k(Camera2CameraImpl camera, CaptureSession captureSession, DeferrableSurface surface,
            Runnable onDone) {
        captureSession.close();
        ListenableFuture<Void> released = captureSession.release();
        released.addListener(() -> {
            surface.close();
            surface.getTerminationFuture().addListener(onDone, CameraXExecutors.directExecutor());
        }, camera.mExecutor);
    }

    private void openInternal() {
        if (mState == InternalState.RELEASED || mState == InternalState.RELEASING) {
            return;
        }
        if (mAttachedUseCases.isEmpty() && !mIsActiveResumingMode && mState == InternalState.INITIALIZED) {
            mState = InternalState.PENDING_OPEN;
        }
        if (mCameraDevice != null) {
            return;
        }
        mState = InternalState.OPENING;
        try {
            mCameraManager.openCamera(mCameraId, mExecutor, mStateCallback);
        } catch (CameraAccessException | SecurityException e) {
            mState = InternalState.PENDING_OPEN;
        }
    }

    private void closeInternal() {
        if (mCameraDevice == null) {
            mState = InternalState.INITIALIZED;
            return;
        }
        mState = InternalState.CLOSING;
        closeCamera();
    }

    /** Closes the session, resets the device with a no-op session, and closes the device. */
    private void closeCamera() {
        mCameraControl.setActive(false);
        resetCaptureSession();
        configAndCloseNoOpSession();
        mCameraDevice.close();
    }

    /** Opens a session with one throw-away surface, so the device drops the app's surfaces before closing. */
    private void configAndCloseNoOpSession() {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(640, 480);
        Surface surface = new Surface(surfaceTexture);
        Runnable releaseSurfaces = new z_2(surface, surfaceTexture);
        DeferrableSurface deferrableSurface = new ImmediateSurface(surface, new Size(640, 480), 0);
        CaptureSession noOpSession = new CaptureSession();
        SessionConfig config = new SessionConfig.Builder().addNonRepeatingSurface(deferrableSurface).build();
        noOpSession.open(config, mCameraDevice, new SynchronizedCaptureSessionOpener(mExecutor,
                mCaptureSessionRepository)).addListener(
                new CameraImplKTask(this, noOpSession, deferrableSurface, releaseSurfaces), mExecutor);
    }

    private CaptureSessionInterface newCaptureSession() {
        return mSessionProcessor != null ? new ProcessingCaptureSession(mSessionProcessor, mExecutor)
                : new CaptureSession();
    }

    private void resetCaptureSession() {
        mCaptureSession.close();
        mCaptureSession.release();
        mCaptureSession = newCaptureSession();
        if (mMeteringRepeatingSession != null) {
            mMeteringRepeatingSession.clear();
            mMeteringRepeatingSession = null;
        }
    }

    /** The attached use cases' configs, the control's, the ZSL buffer's, and a metering stream if none streams. */
    private SessionConfig buildSessionConfig() {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        for (Map.Entry<String, SessionConfig> entry : mUseCaseSessionConfigs.entrySet()) {
            builder.add(entry.getValue());
        }
        SessionConfig useCases = builder.build();
        if (useCases.getRepeatingCaptureConfig().getSurfaces().isEmpty() && !useCases.getSurfaces().isEmpty()) {
            if (mMeteringRepeatingSession == null) {
                mMeteringRepeatingSession = new MeteringRepeatingSession(mCharacteristics);
            }
            builder.add(mMeteringRepeatingSession.getSessionConfig());
        }
        mCameraControl.getZslControl().addZslConfig(builder);
        builder.add(mCameraControl.getSessionConfig());
        return builder.build();
    }

    private void openCaptureSession() {
        if (mState != InternalState.OPENED || mAttachedUseCases.isEmpty()) {
            return;
        }
        SessionConfig config = buildSessionConfig();
        CaptureSessionInterface session = mCaptureSession;
        Futures.addCallback(session.open(config, mCameraDevice,
                new SynchronizedCaptureSessionOpener(mExecutor, mCaptureSessionRepository)),
                new SessionOpenCallback(this, session, config), mExecutor);
    }

    private void updateCaptureSessionConfig() {
        if (mState == InternalState.OPENED && !mAttachedUseCases.isEmpty()) {
            SessionConfig.Builder builder = new SessionConfig.Builder();
            for (SessionConfig config : mUseCaseSessionConfigs.values()) {
                builder.add(config);
            }
            if (mMeteringRepeatingSession != null) {
                builder.add(mMeteringRepeatingSession.getSessionConfig());
            }
            builder.add(mCameraControl.getSessionConfig());
            mCaptureSession.setSessionConfig(builder.build());
        }
    }

    @Override
    public void onCameraControlUpdateSessionConfig() {
        updateCaptureSessionConfig();
    }

    @Override
    public void onCameraControlCaptureRequests(List<CaptureConfig> captureConfigs) {
        List<CaptureConfig> configs = new ArrayList<>();
        for (CaptureConfig config : captureConfigs) {
            CaptureConfig.Builder builder = CaptureConfig.Builder.from(config);
            if (config.getSurfaces().isEmpty()) {
                SessionConfig repeating = buildRepeatingOnly();
                for (DeferrableSurface surface : repeating.getRepeatingCaptureConfig().getSurfaces()) {
                    builder.addSurface(surface);
                }
            }
            configs.add(builder.build());
        }
        mCaptureSession.issueCaptureRequests(configs);
    }

    private SessionConfig buildRepeatingOnly() {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        for (SessionConfig config : mUseCaseSessionConfigs.values()) {
            builder.add(config);
        }
        if (mMeteringRepeatingSession != null) {
            builder.add(mMeteringRepeatingSession.getSessionConfig());
        }
        return builder.build();
    }

    /** Follows the session's open: on failure each use case's error listener is told. */
    private static final class SessionOpenCallback
            implements androidx.camera.core.impl.utils.futures.FutureCallback<Void> {
        private final Camera2CameraImpl mCamera;
        private final CaptureSessionInterface mSession;
        private final SessionConfig mConfig;

        SessionOpenCallback(Camera2CameraImpl camera, CaptureSessionInterface session, SessionConfig config) {
            mCamera = camera;
            mSession = session;
            mConfig = config;
        }

        @Override
        public void onSuccess(Void result) {
            if (mCamera.mCaptureSession == mSession) {
                mCamera.mCameraControl.setActive(true);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (t instanceof DeferrableSurface.SurfaceClosedException) {
                for (SessionConfig.ErrorListener listener : mConfig.getErrorListeners()) {
                    mCamera.mExecutor.execute(new w_2(listener, mConfig));
                }
            }
        }
    }

    /** The device's state: opened, closed, errors (which reopen after a delay). */
    final class StateCallback extends CameraDevice.StateCallback {
        private ScheduledReopen mScheduledReopen;

        @Override
        public void onOpened(CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
            mCaptureSessionRepository.getCameraStateCallback().onOpened(cameraDevice);
            if (mState == InternalState.CLOSING || mState == InternalState.RELEASING) {
                cameraDevice.close();
                return;
            }
            mState = InternalState.OPENED;
            openCaptureSession();
        }

        @Override
        public void onClosed(CameraDevice cameraDevice) {
            mCameraDevice = null;
            if (mState == InternalState.RELEASING) {
                finishRelease();
            } else if (mState == InternalState.CLOSING) {
                mState = InternalState.INITIALIZED;
            }
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            onError(cameraDevice, ERROR_CAMERA_DEVICE);
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            mCaptureSessionRepository.getCameraStateCallback().onError(cameraDevice, error);
            mCameraDevice = cameraDevice;
            closeCamera();
            mState = InternalState.REOPENING;
            mScheduledReopen = new ScheduledReopen();
            mHandler.postDelayed(mScheduledReopen, REOPEN_DELAY_MS);
        }

        /** The reopen after an error, posted to the camera executor when its delay is over. */
        final class ScheduledReopen implements Runnable {
            boolean mCancelled;

            @Override
            public void run() {
                mExecutor.execute(new ScheduledReopenTask(this));
            }

            static void a(ScheduledReopen reopen) {
                StateCallback callback = reopen.outer();
                if (!reopen.mCancelled && callback.outerCamera().mState == InternalState.REOPENING) {
                    callback.outerCamera().mCameraDevice = null;
                    callback.outerCamera().openInternal();
                }
            }

            StateCallback outer() {
                return StateCallback.this;
            }
        }

        Camera2CameraImpl outerCamera() {
            return Camera2CameraImpl.this;
        }
    }
}
