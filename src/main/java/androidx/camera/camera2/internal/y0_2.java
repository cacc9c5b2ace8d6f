package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Async step that runs once the surface list resolves. The session config and camera device are
 * bound at construction.
 */
public final class y0_2 implements AsyncFunction {
    public final CaptureSession a;
    public final SessionConfig b;
    public final CameraDevice c;

    public y0_2(CaptureSession capturesession, SessionConfig sessionconfig, CameraDevice cameradevice) {
        a = capturesession;
        b = sessionconfig;
        c = cameradevice;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // The input must be a List or null. Otherwise a ClassCastException is thrown.
        return CaptureSession.b(a, b, c, (List) obj);
    }
}
