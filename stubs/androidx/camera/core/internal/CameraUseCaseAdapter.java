package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.CameraEffect;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Camera library replacement: binds use cases to one camera with the stream size it offers. */
public final class CameraUseCaseAdapter {
    private final CameraInternal mCamera;
    private final Size mStreamSize;
    private final boolean mExtraPreviewRequired;
    private CameraEffect mEffect;
    private UseCase mExtraPreview;

    public CameraUseCaseAdapter(CameraInternal camera, Size streamSize, boolean extraPreviewRequired) {
        mCamera = camera;
        mStreamSize = streamSize;
        mExtraPreviewRequired = extraPreviewRequired;
    }

    public void setEffect(CameraEffect effect) {
        mEffect = effect;
    }

    public void addUseCases(Collection<UseCase> useCases) {
        List<UseCase> added = new ArrayList<>(useCases);
        if (mExtraPreviewRequired) {
            mExtraPreview = new ExtraPreview();
            mExtraPreview.bindToCamera(mCamera, null);
            // The extra preview is fixed at 640x480, and below each use case gets the one size the
            // adapter was built with. CameraX instead picks a stream spec per use case from what
            // the camera supports.
            mExtraPreview.updateSuggestedStreamSpec(new StreamSpec(new Size(640, 480)));
            added.add(mExtraPreview);
        }
        for (UseCase useCase : useCases) {
            useCase.bindToCamera(mCamera, mEffect);
            useCase.updateSuggestedStreamSpec(new StreamSpec(mStreamSize));
        }
        mCamera.attachUseCases(added);
    }

    // The use cases go at once, and the extra preview with them.
    public void removeUseCases(Collection<UseCase> useCases) {
        List<UseCase> removed = new ArrayList<>(useCases);
        if (mExtraPreview != null) {
            removed.add(mExtraPreview);
            mExtraPreview = null;
        }
        mCamera.detachUseCases(removed);
        for (UseCase useCase : removed) {
            useCase.unbindFromCamera();
        }
    }

    // The extra preview's surface is no longer used: free it.
    static void releaseSurface(Surface surface, SurfaceTexture surfaceTexture, SurfaceRequest.Result result) {
        surface.release();
        surfaceTexture.release();
    }

    /** The preview stream that nobody shows: its frames go to a SurfaceTexture of its own. */
    private static final class ExtraPreview extends UseCase {
        private DeferrableSurface mSurface;

        @Override
        protected void onSuggestedStreamSpecUpdated(StreamSpec streamSpec) {
            Size size = streamSpec.getResolution();
            SurfaceRequest request = new SurfaceRequest(size, null);
            SurfaceTexture surfaceTexture = new SurfaceTexture(0);
            surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
            Surface surface = new Surface(surfaceTexture);
            request.provideSurface(surface, CameraXExecutors.directExecutor(),
                    new SurfaceReleaser(surface, surfaceTexture));
            mSurface = request.getDeferrableSurface();
            updateSessionConfig(new SessionConfig.Builder().addSurface(mSurface).build());
        }

        @Override
        protected void onUnbind() {
            mSurface.close();
        }
    }
}
