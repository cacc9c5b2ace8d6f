package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.video.impl.VideoCaptureConfig;

/**
 * Session error listener that calls VideoCapture.onSessionError with the captured values first.
 */
public final class SessionErrorListener implements SessionConfig.ErrorListener {
    public final VideoCapture a;
    public final String b;
    public final VideoCaptureConfig c;
    public final StreamSpec d;

    public SessionErrorListener(VideoCapture capture, String cameraId, VideoCaptureConfig captureConfig, StreamSpec streamSpec) {
        this.a = capture;
        this.b = cameraId;
        this.c = captureConfig;
        this.d = streamSpec;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        VideoCapture.onSessionError(this.a, this.b, this.c, this.d, sessionConfig, sessionError);
    }
}
