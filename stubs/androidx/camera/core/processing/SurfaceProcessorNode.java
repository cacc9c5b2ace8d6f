package androidx.camera.core.processing;

import android.graphics.Rect;
import android.util.Size;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Camera library replacement: a node of the frame pipeline that sends one input edge through a SurfaceProcessor. */
public class SurfaceProcessorNode {
    final SurfaceProcessorInternal mSurfaceProcessor;
    final CameraInternal mCameraInternal;
    private Map<OutConfig, SurfaceEdge> mOutput;

    public SurfaceProcessorNode(CameraInternal cameraInternal, SurfaceProcessorInternal surfaceProcessor) {
        mCameraInternal = cameraInternal;
        mSurfaceProcessor = surfaceProcessor;
    }

    public Map<OutConfig, SurfaceEdge> transform(SurfaceEdge input, List<OutConfig> outConfigs) {
        mOutput = new HashMap<>();
        for (OutConfig outConfig : outConfigs) {
            Size size = outConfig.mSize;
            mOutput.put(outConfig, new SurfaceEdge(outConfig.mFormat, new StreamSpec(size),
                    new Rect(0, 0, size.getWidth(), size.getHeight()), input.getRotationDegrees()));
        }
        SurfaceRequest surfaceRequest = input.createSurfaceRequest();
        surfaceRequest.setTransformationInfoListener(CameraXExecutors.mainThreadExecutor(),
                new RotationListener(mOutput));
        mSurfaceProcessor.onInputSurface(surfaceRequest);
        for (Map.Entry<OutConfig, SurfaceEdge> output : mOutput.entrySet()) {
            setupOutput(this, input, output);
            output.getValue().addOnInvalidatedListener(new SetupOutputTask(this, input, output));
        }
        return mOutput;
    }

    static void setupOutput(SurfaceProcessorNode node, SurfaceEdge input, Map.Entry output) {
        OutConfig outConfig = (OutConfig) output.getKey();
        // Rotation 0 and no mirroring are always passed, whatever the OutConfig. CameraX's
        // OutConfig carries its own rotation and mirroring for each output.
        ListenableFuture<SurfaceOutput> future = ((SurfaceEdge) output.getValue()).createSurfaceOutputFuture(
                input.getStreamSpec().getResolution(), outConfig.mFormat, outConfig.mCropRect, 0, false,
                node.mCameraInternal);
        // When the downstream node gave no surface, this output stays empty.
        Futures.transform(future, surfaceOutput -> {
            node.mSurfaceProcessor.onOutputSurface(surfaceOutput);
            return null;
        }, CameraXExecutors.mainThreadExecutor());
    }

    static void updateRotations(Map outputs, SurfaceRequest.TransformationInfo info) {
        for (Object o : outputs.entrySet()) {
            Map.Entry<OutConfig, SurfaceEdge> output = (Map.Entry<OutConfig, SurfaceEdge>) o;
            output.getValue().updateTransformation(info.getRotationDegrees());
        }
    }

    public void release() {
        mSurfaceProcessor.release();
        CameraXExecutors.mainThreadExecutor().execute(new CloseOutputsTask(this));
    }

    static void closeOutputs(SurfaceProcessorNode node) {
        for (SurfaceEdge edge : node.mOutput.values()) {
            edge.close();
        }
    }

    /** How one output of the node looks: its format, crop of the input and size. */
    public static class OutConfig {
        final int mFormat;
        final Rect mCropRect;
        final Size mSize;

        OutConfig(int format, Rect cropRect) {
            mFormat = format;
            mCropRect = cropRect;
            mSize = new Size(cropRect.width(), cropRect.height());
        }

        public static OutConfig of(SurfaceEdge edge) {
            return new OutConfig(edge.getFormat(), edge.getCropRect());
        }
    }
}
