/*
 * Opening waits for the surfaces, initialises the processor with them, opens the inner session on
 * the processor's surfaces plus the config, then starts the processor; later configs are merged
 * over the first. Requests carrying an AF or AE precapture trigger go to startTrigger and the rest
 * to startCapture. Processor surfaces stay in a shared static list until they are terminated.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: a capture session run through a session processor. */
final class ProcessingCaptureSession implements CaptureSessionInterface {
    static final List<DeferrableSurface> sHeldProcessorSurfaces = new ArrayList<>();

    final StandInSessionProcessor mSessionProcessor;
    final Executor mExecutor;
    final CaptureSession mCaptureSession = new CaptureSession();
    SessionConfig mSessionConfig;
    boolean mStarted;

    ProcessingCaptureSession(StandInSessionProcessor sessionProcessor, Executor executor) {
        mSessionProcessor = sessionProcessor;
        mExecutor = executor;
    }

    @Override
    public ListenableFuture<Void> open(SessionConfig sessionConfig, CameraDevice cameraDevice,
            SynchronizedCaptureSessionOpener opener) {
        ListenableFuture<Void> opened = Futures.transformAsync(opener.mImpl.startWithDeferrableSurface(
                sessionConfig.getSurfaces()), new ProcessingOpenStep(this, sessionConfig, cameraDevice, opener), mExecutor);
        ProcessingStartFunction start = new ProcessingStartFunction(this);
        return Futures.transform(opened, v -> (Void) start.apply(v), mExecutor);
    }

    static ListenableFuture<Void> openWithSurfaces(ProcessingCaptureSession session, SessionConfig sessionConfig,
            CameraDevice cameraDevice, SynchronizedCaptureSessionOpener opener, List<Surface> surfaces) {
        if (surfaces.contains(null)) {
            return Futures.immediateFailedFuture(new DeferrableSurface.SurfaceClosedException("Surface closed"));
        }
        session.mSessionConfig = sessionConfig;
        SessionConfig processorConfig = session.mSessionProcessor.initSession(sessionConfig.getSurfaces());
        for (DeferrableSurface surface : processorConfig.getSurfaces()) {
            sHeldProcessorSurfaces.add(surface);
            surface.getTerminationFuture().addListener(new HeldSurfaceDropTask(surface), session.mExecutor);
        }
        return session.mCaptureSession.open(new SessionConfig.Builder().add(processorConfig).add(sessionConfig).build(),
                cameraDevice, opener);
    }

    static Object start(ProcessingCaptureSession session, Void unused) {
        session.mSessionProcessor.onCaptureSessionStart(session.mCaptureSession);
        session.mStarted = true;
        return null;
    }

    @Override
    public void setSessionConfig(SessionConfig sessionConfig) {
        mCaptureSession.setSessionConfig(new SessionConfig.Builder().add(mSessionConfig == null
                ? sessionConfig : mSessionConfig).add(sessionConfig).build());
    }

    @Override
    public void issueCaptureRequests(List<CaptureConfig> captureConfigs) {
        for (CaptureConfig config : captureConfigs) {
            if (config.getImplementationOptions().containsKey(CaptureRequest.CONTROL_AF_TRIGGER)
                    || config.getImplementationOptions().containsKey(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER)) {
                mSessionProcessor.startTrigger(config, new ProcessorTriggerCallback(this, config));
            } else {
                mSessionProcessor.startCapture(config, new ProcessorCaptureCallback(this, config));
            }
        }
    }

    @Override
    public void close() {
        if (mStarted) {
            mExecutor.execute(new ProcessingEndTask(this));
        } else {
            mCaptureSession.close();
        }
        mStarted = false;
    }

    static void end(ProcessingCaptureSession session) {
        session.mSessionProcessor.onCaptureSessionEnd();
        session.mCaptureSession.close();
    }

    @Override
    public ListenableFuture<Void> release() {
        ListenableFuture<Void> released = mCaptureSession.release();
        released.addListener(new ProcessorDeInitTask(this), mExecutor);
        return released;
    }

    static void deInit(ProcessingCaptureSession session) {
        session.mSessionProcessor.deInitSession();
    }

    static void dropHeld(DeferrableSurface surface) {
        sHeldProcessorSurfaces.remove(surface);
    }
}
