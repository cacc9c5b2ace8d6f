package androidx.camera.core.impl;

import java.util.Map;

/** Camera library replacement: the result of one capture, with the session's tags. */
public interface CameraCaptureResult {
    Map<?, ?> getTagBundle();
}
