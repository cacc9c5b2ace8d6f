/*
 * Forwards each TransformationInfo update from a SurfaceRequest to Recorder.setTransformationInfo
 * for the recorder given to its constructor. It keeps no copy of earlier updates, so each update
 * is passed on as it arrives.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

/**
 * Relays every transformation update to Recorder.setTransformationInfo for the captured recorder.
 */
public final class TransformationListener implements SurfaceRequest.TransformationInfoListener {
    public final Recorder recorder;

    public TransformationListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        Recorder.setTransformationInfo(this.recorder, transformationInfo);
    }
}
