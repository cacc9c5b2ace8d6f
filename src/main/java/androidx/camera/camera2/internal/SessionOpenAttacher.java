/*
 * Resolver for CallbackToFutureAdapter that forwards the session, its surface list, the device,
 * the session configuration and the new completer to
 * SynchronizedCaptureSessionBaseImpl.attachOpen.
 */
package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

/**
 * Resolver that opens the device's capture session on the held surfaces.
 */
public final class SessionOpenAttacher implements CallbackToFutureAdapter.Resolver {
    public final SynchronizedCaptureSessionBaseImpl session;
    /**
     * Stored by reference without a copy, so attachOpen sees any changes the caller made to the
     * list before the future was requested.
     */
    public final List surfaces;
    public final CameraDeviceCompat device;
    public final SessionConfigurationCompat config;

    public SessionOpenAttacher(SynchronizedCaptureSessionBaseImpl session, List surfaces, CameraDeviceCompat device, SessionConfigurationCompat config) {
        this.session = session;
        this.surfaces = surfaces;
        this.device = device;
        this.config = config;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws DeferrableSurface.SurfaceClosedException {
        return SynchronizedCaptureSessionBaseImpl.attachOpen(session, surfaces, device, config, completer);
    }
}
