package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.Map;

/**
 * Forwards every transformation update, together with the map captured at construction, to
 * SurfaceProcessorNode.updateRotations.
 */
public final class RotationListener implements SurfaceRequest.TransformationInfoListener {
    public final Map outputs;

    public RotationListener(Map map) {
        this.outputs = map;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        SurfaceProcessorNode.updateRotations(this.outputs, transformationInfo);
    }
}
