/*
 * Resolver for CallbackToFutureAdapter that gives the new completer, together with the session, to
 * CaptureSession.attachRelease.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that releases the capture session.
 */
public final class SessionReleaseAttacher implements CallbackToFutureAdapter.Resolver {
    public final CaptureSession session;

    public SessionReleaseAttacher(CaptureSession session) {
        this.session = session;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CaptureSession.attachRelease(session, completer);
    }
}
