package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that binds the completer from the adapter to ZoomControl.b, together with a zoom state
 * captured at construction.
 */
public final class ZoomCompleterAttacherB implements CallbackToFutureAdapter.Resolver {

    public final ZoomControl zoomControl;
    /**
     * The state is held by reference and is not copied.
     */
    public final ZoomState zoomState;

    public ZoomCompleterAttacherB(ZoomControl zoomControl, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.zoomState = zoomState;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ZoomControl.b(this.zoomControl, this.zoomState, completer);
    }
}
