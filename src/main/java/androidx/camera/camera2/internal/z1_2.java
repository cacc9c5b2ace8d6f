package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

/**
 * Resolver that defers SynchronizedCaptureSessionBaseImpl.b. The list, device and session
 * configuration are captured up front; only the completer arrives later.
 */
public final class z1_2 implements CallbackToFutureAdapter.Resolver {
    public final SynchronizedCaptureSessionBaseImpl a;
    public final List b;
    public final CameraDeviceCompat c;
    public final SessionConfigurationCompat d;

    public z1_2(SynchronizedCaptureSessionBaseImpl synchronizedcapturesessionbaseimpl, List list, CameraDeviceCompat cameradevicecompat, SessionConfigurationCompat sessionconfigurationcompat) {
        a = synchronizedcapturesessionbaseimpl;
        b = list;
        c = cameradevicecompat;
        d = sessionconfigurationcompat;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws DeferrableSurface.SurfaceClosedException {
        return SynchronizedCaptureSessionBaseImpl.b(a, b, c, d, completer);
    }
}
