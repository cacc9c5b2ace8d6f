package androidx.camera.core.processing;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/** Camera library replacement: one stream between two nodes of the frame pipeline. */
public class SurfaceEdge {
    private final int mFormat;
    private final StreamSpec mStreamSpec;
    private final Rect mCropRect;
    private int mRotationDegrees;
    private SettableSurface mSettableSurface;
    private SurfaceOutputImpl mConsumerToNotify;
    private SurfaceRequest mProviderSurfaceRequest;
    private final List<Runnable> mOnInvalidatedListeners = new ArrayList<>();

    public SurfaceEdge(int format, StreamSpec streamSpec, Rect cropRect, int rotationDegrees) {
        mFormat = format;
        mStreamSpec = streamSpec;
        mCropRect = cropRect;
        mRotationDegrees = rotationDegrees;
        mSettableSurface = new SettableSurface();
    }

    public DeferrableSurface getDeferrableSurface() {
        return mSettableSurface;
    }

    public SurfaceRequest createSurfaceRequest() {
        SurfaceRequest surfaceRequest = new SurfaceRequest(mStreamSpec.getResolution(), new RequestCancelTask(this));
        DeferrableSurface provider = surfaceRequest.getDeferrableSurface();
        try {
            mSettableSurface.setProvider(provider);
        } catch (DeferrableSurface.SurfaceClosedException e) {
            throw new AssertionError("Surface is somehow already closed", e);
        }
        mSettableSurface.getTerminationFuture().addListener(new CloseProviderTask(provider),
                CameraXExecutors.directExecutor());
        mProviderSurfaceRequest = surfaceRequest;
        notifyTransformationInfoUpdate();
        return surfaceRequest;
    }

    public ListenableFuture<SurfaceOutput> createSurfaceOutputFuture(Size inputSize, int format, Rect cropRect,
            int rotationDegrees, boolean mirroring, CameraInternal cameraInternal) {
        SettableSurface settableSurface = mSettableSurface;
        // Unlike CameraX, the format, crop rect, rotation, mirroring and camera passed here never
        // reach the output: the SurfaceOutputImpl built in createSurfaceOutput holds only the
        // Surface.
        return Futures.transformAsync(settableSurface.getSurface(), new SurfaceOutputFunction(this, settableSurface,
                format, inputSize, cropRect, rotationDegrees, mirroring, cameraInternal),
                CameraXExecutors.mainThreadExecutor());
    }

    static ListenableFuture createSurfaceOutput(SurfaceEdge edge, SettableSurface settableSurface, int format,
            Size inputSize, Rect cropRect, int rotationDegrees, boolean mirroring, CameraInternal cameraInternal,
            Surface surface) {
        try {
            settableSurface.incrementUseCount();
        } catch (DeferrableSurface.SurfaceClosedException e) {
            return Futures.immediateFailedFuture(e);
        }
        SurfaceOutputImpl surfaceOutput = new SurfaceOutputImpl(surface);
        surfaceOutput.mCloseFuture.addListener(new ReleaseSettableTask(settableSurface),
                CameraXExecutors.directExecutor());
        edge.mConsumerToNotify = surfaceOutput;
        return Futures.immediateFuture(surfaceOutput);
    }

    static void onRequestCancelled(SurfaceEdge edge) {
        CameraXExecutors.mainThreadExecutor().execute(new InvalidateTask(edge));
    }

    static void invalidateEdge(SurfaceEdge edge) {
        edge.invalidate();
    }

    public void invalidate() {
        close();
        mSettableSurface = new SettableSurface();
        for (Runnable listener : new ArrayList<>(mOnInvalidatedListeners)) {
            listener.run();
        }
    }

    public void addOnInvalidatedListener(Runnable onInvalidated) {
        mOnInvalidatedListeners.add(onInvalidated);
    }

    public void updateTransformation(int rotationDegrees) {
        if (CameraXExecutors.isMainThread()) {
            setRotation(this, rotationDegrees);
        } else {
            CameraXExecutors.mainThreadExecutor().execute(new RotationTask(this, rotationDegrees));
        }
    }

    static void setRotation(SurfaceEdge edge, int rotationDegrees) {
        if (edge.mRotationDegrees != rotationDegrees) {
            edge.mRotationDegrees = rotationDegrees;
            edge.notifyTransformationInfoUpdate();
        }
    }

    private void notifyTransformationInfoUpdate() {
        // The TransformationInfo in this stub carries only the rotation. CameraX's also carries
        // the crop rect and target rotation, so listeners here never learn of a crop.
        mProviderSurfaceRequest.updateTransformationInfo(new SurfaceRequest.TransformationInfo(mRotationDegrees));
    }

    public void close() {
        mSettableSurface.close();
        if (mConsumerToNotify != null) {
            mConsumerToNotify.requestClose();
            mConsumerToNotify = null;
        }
    }

    public StreamSpec getStreamSpec() {
        return mStreamSpec;
    }

    public Rect getCropRect() {
        return mCropRect;
    }

    public int getRotationDegrees() {
        return mRotationDegrees;
    }

    public int getFormat() {
        return mFormat;
    }

    /** The edge's DeferrableSurface: it takes its Surface from a provider set later. */
    static class SettableSurface extends DeferrableSurface {
        final ListenableFuture<Surface> mSurfaceFuture;
        CallbackToFutureAdapter.Completer<Surface> mCompleter;

        SettableSurface() {
            mSurfaceFuture = CallbackToFutureAdapter.getFuture(new SettableResolver(this));
        }

        static Object setCompleter(SettableSurface settableSurface, CallbackToFutureAdapter.Completer completer) {
            settableSurface.mCompleter = completer;
            return "SettableSurface";
        }

        @Override
        protected ListenableFuture<Surface> provideSurface() {
            return mSurfaceFuture;
        }

        /**
         * Unlike CameraX, this stub does not check that no other provider was set or that the
         * provider's size matches. A second call adds another listener to the same completer.
         */
        void setProvider(DeferrableSurface provider) throws SurfaceClosedException {
            provider.incrementUseCount();
            ListenableFuture<Surface> surface = provider.getSurface();
            surface.addListener(() -> {
                try {
                    mCompleter.set(Futures.getDone(surface));
                } catch (ExecutionException e) {
                    mCompleter.setException(e.getCause());
                }
            }, CameraXExecutors.directExecutor());
            getTerminationFuture().addListener(new ReleaseProviderTask(provider), CameraXExecutors.directExecutor());
        }
    }
}
