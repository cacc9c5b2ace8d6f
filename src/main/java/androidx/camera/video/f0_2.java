package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.video.impl.VideoCaptureConfig;

/**
 * Session error listener that puts the captured capture, camera id, config and stream spec ahead
 * of the callback values when calling VideoCapture.a.
 */
public final class f0_2 implements SessionConfig.ErrorListener {
    public final VideoCapture a;
    public final String b;
    public final VideoCaptureConfig c;
    public final StreamSpec d;

    public f0_2(VideoCapture capture, String cameraId, VideoCaptureConfig captureConfig, StreamSpec streamSpec) {
        this.a = capture;
        this.b = cameraId;
        this.c = captureConfig;
        this.d = streamSpec;
    }

    @Override
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        // The captured values come first and the session config and error follow. Keep this order
        // in step with VideoCapture.a.
        VideoCapture.a(this.a, this.b, this.c, this.d, sessionConfig, sessionError);
    }
}
