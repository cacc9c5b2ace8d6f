package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that passes the control, completer and zoom state to ZoomControl.a. The order differs
 * from the b and c resolvers, where the completer comes last.
 */
public final class ZoomTaskA implements Runnable {

    public final ZoomControl zoomControl;
    public final CallbackToFutureAdapter.Completer completer;
    public final ZoomState zoomState;

    public ZoomTaskA(ZoomControl zoomControl, CallbackToFutureAdapter.Completer completer, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.completer = completer;
        this.zoomState = zoomState;
    }

    @Override
    public void run() {
        ZoomControl.a(this.zoomControl, this.completer, this.zoomState);
    }
}
