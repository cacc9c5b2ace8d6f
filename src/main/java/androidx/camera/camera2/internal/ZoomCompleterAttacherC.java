package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds the completer from the adapter to ZoomControl.c, together with a zoom state
 * captured at construction.
 */
public final class ZoomCompleterAttacherC implements CallbackToFutureAdapter.Resolver {

    public final ZoomControl zoomControl;
    /**
     * The state is held by reference and is not copied.
     */
    public final ZoomState zoomState;

    public ZoomCompleterAttacherC(ZoomControl zoomControl, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.zoomState = zoomState;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ZoomControl.c(this.zoomControl, this.zoomState, completer);
    }
}
