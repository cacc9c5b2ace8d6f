/*
 * Turns a session error into a call to VideoCapture.onSessionError. The capture, camera id,
 * capture config and stream spec fixed at construction go first, then the session config and error
 * passed to onError. The first four are final, so an error reported later still carries the values
 * captured when this listener was built.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.video.impl.VideoCaptureConfig;

/**
 * Session error listener that calls VideoCapture.onSessionError with the captured values first.
 */
public final class SessionErrorListener implements SessionConfig.ErrorListener {
    public final VideoCapture capture;
    public final String cameraId;
    public final VideoCaptureConfig config;
    public final StreamSpec spec;

    public SessionErrorListener(VideoCapture capture, String cameraId, VideoCaptureConfig captureConfig, StreamSpec streamSpec) {
        this.capture = capture;
        this.cameraId = cameraId;
        this.config = captureConfig;
        this.spec = streamSpec;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        VideoCapture.onSessionError(this.capture, this.cameraId, this.config, this.spec, sessionConfig, sessionError);
    }
}
