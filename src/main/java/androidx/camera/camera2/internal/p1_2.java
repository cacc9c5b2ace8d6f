package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Async step that runs once the surface list is ready. The session config, camera device and
 * opener are bound at construction.
 */
public final class p1_2 implements AsyncFunction {
    public final ProcessingCaptureSession a;
    public final SessionConfig b;
    public final CameraDevice c;
    public final SynchronizedCaptureSessionOpener d;

    public p1_2(ProcessingCaptureSession processingcapturesession, SessionConfig sessionconfig, CameraDevice cameradevice, SynchronizedCaptureSessionOpener synchronizedcapturesessionopener) {
        a = processingcapturesession;
        b = sessionconfig;
        c = cameradevice;
        d = synchronizedcapturesessionopener;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        // The input must be a List or null. Checked exceptions from ProcessingCaptureSession.a
        // pass straight out of apply.
        return ProcessingCaptureSession.a(a, b, c, d, (List) obj);
    }
}
