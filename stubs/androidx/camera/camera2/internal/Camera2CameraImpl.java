/*
 * Drives one camera device on an executor built from the given handler: most public methods post
 * tasks, and the static helpers and private methods keep use-case session configs by target name,
 * open or close the device and rebuild the capture session. onOpened stores the device and opens a
 * session from the merged configs plus the control's options, then activates the control. Closing
 * sets mState to CLOSING, RELEASING or REOPENING, opens a throwaway session on a 640x480 surface
 * and closes the device. onClosed then turns RELEASING into RELEASED, completing the stored
 * release completer, and CLOSING into INITIALIZED.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Camera library replacement: one camera device with its use cases and the one capture session on it. */
public final class Camera2CameraImpl {
    enum InternalState { INITIALIZED, OPENING, OPENED, CLOSING, REOPENING, RELEASING, RELEASED }

    private final CameraManager mCameraManager;
    private final String mCameraId;
    private final Handler mHandler;
    final Executor mExecutor;
    private final CameraCharacteristicsCompat mCharacteristics;
    public final Camera2CameraControlImpl mCameraControl;
    public final Camera2CameraInfoImpl mCameraInfo;
    private final CaptureSessionRepository mCaptureSessionRepository;
    private final Map<String, SessionConfig> mUseCaseSessionConfigs = new LinkedHashMap<>();
    public final ListenableFuture<Void> mReleasedFuture = CallbackToFutureAdapter.getFuture(new CameraReleasedAttacher(this));
    InternalState mState = InternalState.INITIALIZED;
    CameraDevice mCameraDevice;
    CaptureSessionInterface mCaptureSession = new CaptureSession();
    private StandInSessionProcessor mSessionProcessor;
    private MeteringRepeatingSession mMeteringRepeatingSession;
    private CallbackToFutureAdapter.Completer<Void> mReleasedCompleter;

    public Camera2CameraImpl(CameraManager cameraManager, String cameraId, Handler handler) throws CameraAccessException {
        mCameraManager = cameraManager;
        mCameraId = cameraId;
        mHandler = handler;
        mExecutor = CameraXExecutors.newHandlerExecutor(handler);
        mCharacteristics = new CameraCharacteristicsCompat(cameraManager.getCameraCharacteristics(cameraId));
        mCaptureSessionRepository = new CaptureSessionRepository(mExecutor);
        mCameraControl = new Camera2CameraControlImpl(mCharacteristics, mExecutor, this);
        mCameraInfo = new Camera2CameraInfoImpl(mCameraControl);
    }

    public void setSessionProcessor(StandInSessionProcessor sessionProcessor) {
        mExecutor.execute(() -> {
            mSessionProcessor = sessionProcessor;
            mCaptureSession = newCaptureSession();
        });
    }

    public void open() {
        mExecutor.execute(new CameraOpenTask(this));
    }

    public void close() {
        mExecutor.execute(new CameraCloseTask(this));
    }

    public ListenableFuture<Void> release() {
        return CallbackToFutureAdapter.getFuture(new CameraReleaseAttacher(this));
    }

    public void attachUseCases(List<UseCaseConfig<?>> useCases) {
        mExecutor.execute(new AttachUseCasesTask(this, useCases));
    }

    public void detachUseCases(List<UseCaseConfig<?>> useCases) {
        mExecutor.execute(new DetachUseCasesTask(this, useCases));
    }

    public void onUseCaseActive(UseCaseConfig<?> useCase) {
        mExecutor.execute(new UseCaseActiveTask(this, useCase.getTargetName(), useCase.getDefaultSessionConfig(), useCase));
    }

    public void onUseCaseUpdated(UseCaseConfig<?> useCase) {
        mExecutor.execute(new UseCaseUpdatedTask(this, useCase.getTargetName(), useCase.getDefaultSessionConfig(), useCase));
    }

    public void onUseCaseReset(UseCaseConfig<?> useCase) {
        mExecutor.execute(new UseCaseResetTask(this, useCase.getTargetName(), useCase.getDefaultSessionConfig(), useCase));
    }

    public void onUseCaseInactive(UseCaseConfig<?> useCase) {
        mExecutor.execute(new UseCaseInactiveTask(this, useCase.getTargetName()));
    }

    public ListenableFuture<Boolean> isUseCaseAttached(UseCaseConfig<?> useCase) {
        return CallbackToFutureAdapter.getFuture(new AttachedCheckAttacher(this, useCase.getTargetName()));
    }

    public void setActiveResumingMode(boolean enabled) {
        mExecutor.execute(new ActiveResumingTask(this, enabled));
    }

    static Object checkAttached(Camera2CameraImpl camera, String id, CallbackToFutureAdapter.Completer<Boolean> completer) {
        camera.mExecutor.execute(new AttachedCheckTask(camera, completer, id));
        return "isUseCaseAttached";
    }

    static void answerAttached(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Boolean> completer, String id) {
        completer.set(camera.mUseCaseSessionConfigs.containsKey(id));
    }

    // Active, updated, reset: the use case's config is kept; a reset opens a new session.
    static void useCaseActive(Camera2CameraImpl camera, String id, SessionConfig sessionConfig,
            UseCaseConfig<?> useCaseConfig) {
        useCaseUpdated(camera, id, sessionConfig, useCaseConfig);
    }

    static void useCaseUpdated(Camera2CameraImpl camera, String id, SessionConfig sessionConfig,
            UseCaseConfig<?> useCaseConfig) {
        camera.mUseCaseSessionConfigs.put(id, sessionConfig);
        camera.updateCaptureSessionConfig();
    }

    static void useCaseReset(Camera2CameraImpl camera, String id, SessionConfig sessionConfig,
            UseCaseConfig<?> useCaseConfig) {
        camera.mUseCaseSessionConfigs.put(id, sessionConfig);
        camera.reopenCaptureSession();
    }

    /**
     * Unlike CameraX, where an inactive use case's surfaces leave the repeating request, this stub
     * keeps its config in the map and sends it again.
     */
    static void useCaseInactive(Camera2CameraImpl camera, String id) {
        camera.updateCaptureSessionConfig();
    }

    static void attach(Camera2CameraImpl camera, List<UseCaseConfig<?>> useCases) {
        for (UseCaseConfig<?> useCase : useCases) {
            camera.mUseCaseSessionConfigs.putIfAbsent(useCase.getTargetName(), useCase.getDefaultSessionConfig());
        }
        if (camera.mState == InternalState.OPENED) {
            camera.reopenCaptureSession();
        } else {
            camera.openInternal();
        }
    }

    static void detach(Camera2CameraImpl camera, List<UseCaseConfig<?>> useCases) {
        for (UseCaseConfig<?> useCase : useCases) {
            camera.mUseCaseSessionConfigs.remove(useCase.getTargetName());
        }
        if (camera.mUseCaseSessionConfigs.isEmpty()) {
            camera.closeCamera(InternalState.CLOSING);
        } else {
            camera.reopenCaptureSession();
        }
    }

    static void doOpen(Camera2CameraImpl camera) {
        camera.openInternal();
    }

    static void doClose(Camera2CameraImpl camera) {
        camera.closeCamera(InternalState.CLOSING);
    }

    // Active resuming opens a camera that has no use cases: none here is opened without one.
    static void setActiveResuming(Camera2CameraImpl camera, boolean enabled) {
    }

    static Object scheduleRelease(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Void> completer) {
        camera.mExecutor.execute(new CameraReleaseTask(camera, completer));
        return "Release";
    }

    static Object holdReleased(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Void> completer) {
        camera.mReleasedCompleter = completer;
        return "Released";
    }

    static void doRelease(Camera2CameraImpl camera, CallbackToFutureAdapter.Completer<Void> completer) {
        camera.mReleasedFuture.addListener(() -> completer.set(null), Runnable::run);
        camera.mUseCaseSessionConfigs.clear();
        camera.closeCamera(InternalState.RELEASING);
    }

    static void notifyError(SessionConfig.ErrorListener errorListener, SessionConfig sessionConfig) {
        errorListener.onError(sessionConfig, SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
    }

    static void releaseSurface(Surface surface, SurfaceTexture surfaceTexture) {
        surface.release();
        surfaceTexture.release();
    }

    static void releaseNoOpSession(Camera2CameraImpl camera, CaptureSession captureSession, DeferrableSurface surface,
            Runnable onDone) {
        captureSession.release().addListener(() -> {
            surface.close();
            surface.getTerminationFuture().addListener(onDone, CameraXExecutors.directExecutor());
        }, camera.mExecutor);
    }

    private void openInternal() {
        mState = InternalState.OPENING;
        try {
            mCameraManager.openCamera(mCameraId, mExecutor, new StateCallback());
        } catch (CameraAccessException e) {
            mState = InternalState.INITIALIZED;
        }
    }

    // The session closes, a no-op session makes the device drop the app's surfaces, the device closes.
    private void closeCamera(InternalState state) {
        mState = state;
        mCameraControl.setActive(false);
        resetCaptureSession();
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(640, 480);
        Surface surface = new Surface(surfaceTexture);
        DeferrableSurface deferrableSurface = new ImmediateSurface(surface);
        CaptureSession noOpSession = new CaptureSession();
        noOpSession.open(new SessionConfig.Builder().addNonRepeatingSurface(deferrableSurface).build(), mCameraDevice,
                newOpener()).addListener(new NoOpSessionReleaseTask(this, noOpSession, deferrableSurface,
                new SurfaceReleaseTask(surface, surfaceTexture)), mExecutor);
        mCameraDevice.close();
    }

    private void onClosed() {
        mCameraDevice = null;
        if (mState == InternalState.RELEASING) {
            mState = InternalState.RELEASED;
            mReleasedCompleter.set(null);
        } else if (mState == InternalState.CLOSING) {
            mState = InternalState.INITIALIZED;
        }
    }

    private SynchronizedCaptureSessionOpener newOpener() {
        return new SynchronizedCaptureSessionOpener(mExecutor, mCaptureSessionRepository);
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

    // The use cases' configs, a metering stream if none streams, the ZSL buffer's (on open) and the control's.
    private SessionConfig buildSessionConfig(boolean open, boolean control) {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        mUseCaseSessionConfigs.values().forEach(builder::add);
        if (open && builder.build().getRepeatingCaptureConfig().getSurfaces().isEmpty()) {
            mMeteringRepeatingSession = new MeteringRepeatingSession(mCharacteristics);
        }
        if (mMeteringRepeatingSession != null) {
            builder.add(mMeteringRepeatingSession.getSessionConfig());
        }
        if (open) {
            mCameraControl.getZslControl().addZslConfig(builder);
        }
        return control ? builder.add(mCameraControl.getSessionConfig()).build() : builder.build();
    }

    private void reopenCaptureSession() {
        resetCaptureSession();
        SessionConfig config = buildSessionConfig(true, true);
        Futures.addCallback(mCaptureSession.open(config, mCameraDevice, newOpener()), new FutureCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                mCameraControl.setActive(true);
            }

            @Override
            public void onFailure(Throwable t) { // a surface of the config closed
                for (SessionConfig.ErrorListener listener : config.getErrorListeners()) {
                    mExecutor.execute(new SessionErrorTask(listener, config));
                }
            }
        }, mExecutor);
    }

    void updateCaptureSessionConfig() {
        if (mState == InternalState.OPENED && !mUseCaseSessionConfigs.isEmpty()) {
            mCaptureSession.setSessionConfig(buildSessionConfig(false, true));
        }
    }

    // Each control request tells the control's session callback; one with no surface goes to the streaming surfaces.
    void issueCaptureRequests(List<CaptureConfig> captureConfigs, CameraCaptureCallback sessionCallback) {
        List<CaptureConfig> configs = new ArrayList<>();
        for (CaptureConfig config : captureConfigs) {
            CaptureConfig.Builder builder = CaptureConfig.Builder.from(config)
                    .addCameraCaptureCallback(sessionCallback);
            if (config.getSurfaces().isEmpty()) {
                buildSessionConfig(false, false).getRepeatingCaptureConfig().getSurfaces().forEach(builder::addSurface);
            }
            configs.add(builder.build());
        }
        mCaptureSession.issueCaptureRequests(configs);
    }

    /** The device's state: opened, closed, errors (which reopen after a delay). */
    final class StateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            mCameraDevice = cameraDevice;
            mState = InternalState.OPENED;
            reopenCaptureSession();
        }

        @Override
        public void onClosed(CameraDevice cameraDevice) {
            Camera2CameraImpl.this.onClosed();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            onError(cameraDevice, ERROR_CAMERA_DEVICE);
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            mCaptureSessionRepository.mCameraStateCallback.onError(cameraDevice, error);
            mCameraDevice = cameraDevice;
            closeCamera(InternalState.REOPENING);
            // Reopens after 700 ms with no count or time limit, unlike CameraX, whose reopen
            // monitor gives up once its limit is reached.
            mHandler.postDelayed(new ScheduledReopen(), 700);
        }

        /** The reopen after an error, posted to the camera executor when its delay is over. */
        final class ScheduledReopen implements Runnable {
            @Override
            public void run() {
                mExecutor.execute(new ScheduledReopenTask(this));
            }

            static void reopen(ScheduledReopen reopen) {
                Camera2CameraImpl camera = reopen.camera();
                camera.mCameraDevice = null;
                camera.openInternal();
            }

            Camera2CameraImpl camera() {
                return Camera2CameraImpl.this;
            }
        }
    }
}
