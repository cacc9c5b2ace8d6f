package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Camera library replacement: what the camera asks of a capture session, plain or processing. */
interface CaptureSessionInterface {
    ListenableFuture<Void> open(SessionConfig sessionConfig, CameraDevice cameraDevice,
            SynchronizedCaptureSessionOpener opener);

    void setSessionConfig(SessionConfig sessionConfig);

    void issueCaptureRequests(List<CaptureConfig> captureConfigs);

    void close();

    ListenableFuture<Void> release();
}
