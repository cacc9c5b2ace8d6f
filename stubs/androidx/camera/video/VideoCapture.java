/*
 * Builds the recording pipeline each time a stream spec arrives: a camera edge, an optional
 * processing node when an effect or an encoder-aligned crop is needed, a surface request for the
 * output, and a session whose tagged captures mark the output as streaming. Edge, surface and
 * session listeners rebuild, re-request or clear this shared pipeline state.
 */
package androidx.camera.video;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Size;
import androidx.arch.core.util.Function;
import androidx.camera.core.CameraEffect;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.camera.video.impl.VideoCaptureConfig;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Camera library replacement: the video use case. */
public class VideoCapture<T extends VideoOutput> extends UseCase {
    static final String SURFACE_UPDATE_KEY = "androidx.camera.video.VideoCapture.streamUpdate";

    private final VideoCaptureConfig<T> mConfig;
    private SurfaceEdge mCameraEdge;
    private SurfaceProcessorNode mNode;
    DeferrableSurface mDeferrableSurface;
    SurfaceRequest mSurfaceRequest;
    private ListenableFuture<Void> mSurfaceUpdateFuture;

    VideoCapture(VideoCaptureConfig<T> config) {
        mConfig = config;
    }

    public static <T extends VideoOutput> VideoCapture<T> withOutput(T videoOutput) {
        return new VideoCapture<>(new VideoCaptureConfig<>(videoOutput));
    }

    // The first size the output's quality selector and aspect ratio accept.
    public Size selectResolution(List<Size> supportedSizes) {
        VideoSpec videoSpec = mConfig.videoOutput.getMediaSpec().video;
        QualityRatioToResolutionsTable table = new QualityRatioToResolutionsTable(supportedSizes);
        for (Quality quality : videoSpec.qualitySelector.getPreferredQualityList()) {
            List<Size> sizes = table.getResolutions(quality, videoSpec.aspectRatio);
            if (!sizes.isEmpty()) {
                return sizes.get(0);
            }
        }
        throw new IllegalArgumentException("No size fits: " + supportedSizes);
    }

    /** The device turned: the frames' rotation, from whichever thread tells it. */
    public void setTargetRotation(int rotationDegrees) {
        // The library's setTargetRotation takes a Surface.ROTATION_ constant and may be called
        // before binding, while this stub passes the value straight to the camera edge, so it
        // needs a built pipeline.
        mCameraEdge.updateTransformation(rotationDegrees);
    }

    @Override
    protected void onSuggestedStreamSpecUpdated(StreamSpec streamSpec) {
        updateSessionConfig(createPipeline(getCamera().getCameraId(), mConfig, streamSpec));
    }

    @Override
    public void onStateDetached() {
        // The library checks that detaching runs on the main thread, and this stub does not.
        mConfig.videoOutput.onSourceStateChanged(VideoOutput.SourceState.INACTIVE);
    }

    @Override
    protected void onUnbind() {
        clearPipeline();
    }

    private SessionConfig createPipeline(String cameraId, VideoCaptureConfig config, StreamSpec streamSpec) {
        CameraInternal camera = getCamera();
        Size resolution = streamSpec.getResolution();
        Rect cropRect = adjustCropRectToValidSize(new Rect(0, 0, resolution.getWidth(), resolution.getHeight()),
                resolution);
        CameraEffect effect = getEffect();
        mCameraEdge = new SurfaceEdge(ImageFormat.PRIVATE, streamSpec, cropRect, 0);
        mCameraEdge.addOnInvalidatedListener(new CameraEdgeListener(this));
        if (effect != null || cropRect.width() != resolution.getWidth() || cropRect.height() != resolution.getHeight()) {
            mNode = new SurfaceProcessorNode(camera, effect != null ? new SurfaceProcessorWithExecutor(effect)
                    : DefaultSurfaceProcessor.Factory.newInstance());
            SurfaceProcessorNode.OutConfig outConfig = SurfaceProcessorNode.OutConfig.of(mCameraEdge);
            SurfaceEdge appEdge = mNode.transform(mCameraEdge, Collections.singletonList(outConfig)).get(outConfig);
            appEdge.addOnInvalidatedListener(new AppEdgeListener(this, appEdge, camera, config, Timebase.UPTIME));
            mSurfaceRequest = appEdge.createSurfaceRequest();
            DeferrableSurface latest = mDeferrableSurface = mCameraEdge.getDeferrableSurface();
            latest.getTerminationFuture().addListener(new SurfaceTerminatedTask(this, latest),
                    CameraXExecutors.mainThreadExecutor());
        } else {
            mSurfaceRequest = mCameraEdge.createSurfaceRequest();
            mDeferrableSurface = mSurfaceRequest.getDeferrableSurface();
        }
        config.videoOutput.onSurfaceRequested(mSurfaceRequest, Timebase.UPTIME);
        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.addSurface(mDeferrableSurface);
        builder.addErrorListener(new SessionErrorListener(this, cameraId, config, streamSpec));
        // The camera reports streaming once a capture carries this session's tag.
        if (mSurfaceUpdateFuture != null) {
            mSurfaceUpdateFuture.cancel(false);
        }
        ListenableFuture<Void> future = mSurfaceUpdateFuture =
                CallbackToFutureAdapter.getFuture(new SurfaceUpdateResolver(this, builder));
        Futures.transform(future, v -> { // a dropped session's future was cancelled: it stays quiet
            mConfig.videoOutput.onSourceStateChanged(VideoOutput.SourceState.ACTIVE_STREAMING);
            return null;
        }, CameraXExecutors.mainThreadExecutor());
        return builder.build();
    }

    private void clearPipeline() {
        mDeferrableSurface.close();
        mDeferrableSurface = null;
        if (mNode != null) {
            mNode.release();
            mNode = null;
        }
        mCameraEdge.close();
        mCameraEdge = null;
        mSurfaceRequest = null;
    }

    // The session failed (its camera stays bound): build the pipeline again.
    static void onSessionError(VideoCapture videoCapture, String cameraId, VideoCaptureConfig config,
            StreamSpec streamSpec, SessionConfig sessionConfig, SessionConfig.SessionError error) {
        videoCapture.clearPipeline();
        videoCapture.updateSessionConfig(videoCapture.createPipeline(cameraId, config, streamSpec));
        videoCapture.notifyReset();
    }

    static Object setupSurfaceUpdate(VideoCapture videoCapture, SessionConfig.Builder builder,
            CallbackToFutureAdapter.Completer completer) {
        builder.addTag(SURFACE_UPDATE_KEY, completer.hashCode());
        AtomicBoolean surfaceUpdateComplete = new AtomicBoolean(false);
        CameraCaptureCallback callback = new SurfaceUpdateCallback(completer, builder);
        completer.addCancellationListener(new SurfaceUpdateCanceller(surfaceUpdateComplete, builder, callback),
                CameraXExecutors.directExecutor());
        builder.addRepeatingCameraCaptureCallback(callback);
        return SURFACE_UPDATE_KEY;
    }

    static void cancelSurfaceUpdate(AtomicBoolean surfaceUpdateComplete, SessionConfig.Builder builder,
            CameraCaptureCallback callback) {
        surfaceUpdateComplete.set(true);
        builder.removeCameraCaptureCallback(callback);
    }

    static void onAppEdgeInvalidated(VideoCapture videoCapture, SurfaceEdge appEdge, CameraInternal camera,
            VideoCaptureConfig config, Timebase timebase) {
        if (camera == videoCapture.getCamera()) {
            videoCapture.mSurfaceRequest = appEdge.createSurfaceRequest();
            config.videoOutput.onSurfaceRequested(videoCapture.mSurfaceRequest, timebase);
        }
    }

    static void onCameraEdgeInvalidated(VideoCapture videoCapture) {
        videoCapture.notifyReset();
    }

    static void onSurfaceTerminated(VideoCapture videoCapture, DeferrableSurface deferrableSurface) {
        if (deferrableSurface == videoCapture.mDeferrableSurface) {
            videoCapture.clearPipeline();
        }
    }

    static int compareToCrop(Rect cropRect, Size s1, Size s2) {
        return (Math.abs(s1.getWidth() - cropRect.width()) + Math.abs(s1.getHeight() - cropRect.height()))
                - (Math.abs(s2.getWidth() - cropRect.width()) + Math.abs(s2.getHeight() - cropRect.height()));
    }

    // Shrinks the crop to the encoder's size alignment, to the aligned size nearest the crop.
    private static Rect adjustCropRectToValidSize(Rect cropRect, Size resolution) {
        MediaCodecInfo.VideoCapabilities caps = (MediaCodecInfo.VideoCapabilities) Defaults.VIDEO_ENCODER_INFO_FINDER
                .apply(VideoEncoderConfig.of(VideoValidatedEncoderProfilesProxy.from(resolution).videoMime, resolution, 1, 30));
        if (caps == null) {
            return cropRect;
        }
        int wa = caps.getWidthAlignment();
        int ha = caps.getHeightAlignment();
        List<Size> candidates = new ArrayList<>();
        for (int w : new int[] {cropRect.width() / wa * wa, (cropRect.width() + wa - 1) / wa * wa}) {
            for (int h : new int[] {cropRect.height() / ha * ha, (cropRect.height() + ha - 1) / ha * ha}) {
                if (w <= resolution.getWidth() && h <= resolution.getHeight()) {
                    candidates.add(new Size(w, h));
                }
            }
        }
        Collections.sort(candidates, new CropSizeComparator(cropRect));
        Size size = candidates.get(0);
        int left = cropRect.centerX() - size.getWidth() / 2;
        int top = cropRect.centerY() - size.getHeight() / 2;
        return new Rect(left, top, left + size.getWidth(), top + size.getHeight());
    }

    /** The use case's defaults. */
    public static final class Defaults {
        static final Function<VideoEncoderConfig, Object> VIDEO_ENCODER_INFO_FINDER = EncoderInfoFinder.INSTANCE;

        // The capabilities of the device's encoder for the config, or null when none takes it.
        static Object findEncoderInfo(VideoEncoderConfig config) {
            MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            String name = list.findEncoderForFormat(config.format);
            for (MediaCodecInfo info : list.getCodecInfos()) {
                if (info.getName().equals(name)) {
                    return info.getCapabilitiesForType(config.getMimeType()).getVideoCapabilities();
                }
            }
            return null;
        }
    }
}
