package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

/**
 * Relays every transformation update to Recorder.o for the recorder given at construction.
 */
public final class b_2 implements SurfaceRequest.TransformationInfoListener {
    public final Recorder a;

    public b_2(Recorder recorder) {
        this.a = recorder;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo2) {
        Recorder.o(this.a, transformationInfo2);
    }
}
