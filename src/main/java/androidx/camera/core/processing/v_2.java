package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.Map;

/**
 * Forwards every transformation update, together with the map captured at construction, to
 * SurfaceProcessorNode.a.
 */
public final class v_2 implements SurfaceRequest.TransformationInfoListener {
    public final Map a;

    public v_2(Map map) {
        this.a = map;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        SurfaceProcessorNode.a(this.a, transformationInfo);
    }
}
