package androidx.camera.core.impl;

/** Camera library replacement: why a capture failed. */
public class CameraCaptureFailure {
}
