package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Camera library replacement: a capture session on the platform's CameraCaptureSession. */
public abstract class SynchronizedCaptureSessionBaseImpl extends CameraCaptureSession.StateCallback
        implements SynchronizedCaptureSession {
    final CaptureSessionRepository mRepository;
    final Executor mExecutor;
    SynchronizedCaptureSession.StateCallback mCallback;
    CameraCaptureSession mSession;
    ListenableFuture<Void> mOpenFuture;
    CallbackToFutureAdapter.Completer<Void> mOpenCompleter;
    List<DeferrableSurface> mHeldSurfaces;

    SynchronizedCaptureSessionBaseImpl(CaptureSessionRepository repository, Executor executor) {
        mRepository = repository;
        mExecutor = executor;
    }

    ListenableFuture<Void> openCaptureSession(CameraDevice cameraDevice, SessionConfigurationCompat config,
            List<DeferrableSurface> surfaces) {
        mRepository.mCaptureSessions.add(this);
        mOpenFuture = CallbackToFutureAdapter.getFuture(
                new SessionOpenAttacher(this, surfaces, new CameraDeviceCompat(cameraDevice), config));
        return mOpenFuture;
    }

    static Object attachOpen(SynchronizedCaptureSessionBaseImpl base, List<DeferrableSurface> surfaces,
            CameraDeviceCompat device, SessionConfigurationCompat config, CallbackToFutureAdapter.Completer<Void> completer)
            throws DeferrableSurface.SurfaceClosedException {
        // Surfaces are held one by one with no undo in this stub; CameraX holds all or none,
        // releasing those already held when one is closed.
        for (DeferrableSurface surface : surfaces) {
            surface.incrementUseCount();
        }
        base.mHeldSurfaces = surfaces;
        base.mOpenCompleter = completer;
        try {
            device.createCaptureSession(config);
        } catch (CameraAccessException e) {
            completer.setException(e);
        }
        return "openCaptureSession[session=" + base + "]";
    }

    public ListenableFuture<List<Surface>> startWithDeferrableSurface(List<DeferrableSurface> surfaces) {
        List<ListenableFuture<Surface>> futures = new ArrayList<>();
        for (DeferrableSurface surface : surfaces) {
            futures.add(surface.getSurface());
        }
        return Futures.transformAsync(Futures.successfulAsList(futures), new SurfacesReadyStep(this, surfaces), mExecutor);
    }

    /**
     * Surfaces pass through unchecked in this stub, nulls from failed futures included; CameraX
     * fails with SurfaceClosedException when any surface is null.
     */
    static ListenableFuture<List<Surface>> surfacesReady(SynchronizedCaptureSessionBaseImpl base,
            List<DeferrableSurface> deferrableSurfaces, List<Surface> surfaces) {
        return Futures.immediateFuture(surfaces);
    }

    void onSessionConfigured(SynchronizedCaptureSession session) {
        mCallback.onConfigured(session);
        mOpenCompleter.set(null);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        mOpenCompleter.setException(new IllegalStateException("onConfigureFailed"));
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        mOpenFuture.addListener(new SessionClosedTask(this, this), CameraXExecutors.directExecutor());
    }

    static void closed(SynchronizedCaptureSessionBaseImpl base, SynchronizedCaptureSession session) {
        base.mRepository.mCaptureSessions.remove(session);
        base.mCallback.onClosed(session);
    }

    static void finished(SynchronizedCaptureSessionBaseImpl base, SynchronizedCaptureSession session) {
        base.mCallback.onSessionFinished(session);
    }

    static void releaseSurfaces(SynchronizedCaptureSessionBaseImpl base) {
        for (DeferrableSurface surface : base.mHeldSurfaces) {
            surface.decrementUseCount();
        }
        base.mOpenFuture.addListener(new SessionFinishedTask(base, base), base.mExecutor);
    }

    int setRepeating(CaptureRequest request, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException {
        mSession.setRepeatingRequest(request, callback, null);
        return DeviceCaptureResults.setRepeating(mSession, request, callback, mExecutor);
    }

    @Override
    public int captureBurstRequests(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback)
            throws CameraAccessException {
        // One capture call per request in this stub; CameraX sends the whole list as a single
        // burst.
        for (CaptureRequest request : requests) {
            mSession.capture(request, callback, null);
        }
        return DeviceCaptureResults.capture(mSession, requests, callback, mExecutor);
    }

    void closeSession() {
        DeviceCaptureResults.stopRepeating(mSession);
        mSession.close();
        mExecutor.execute(new SurfacesReleaseTask(this));
    }

    @Override
    public SynchronizedCaptureSession.StateCallback getStateCallback() {
        return mCallback;
    }
}
