package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Defers ZoomControl.d with the completer and zoom state captured at construction. Later changes
 * to the caller's variables are not seen.
 */
public final class n2_2 implements Runnable {
    public final ZoomControl m;
    public final CallbackToFutureAdapter.Completer n;
    public final ZoomState o;

    public n2_2(ZoomControl zoomcontrol, CallbackToFutureAdapter.Completer completer, ZoomState zoomstate) {
        m = zoomcontrol;
        n = completer;
        o = zoomstate;
    }

    @Override
    public final void run() {
        ZoomControl.d(m, n, o);
    }
}
