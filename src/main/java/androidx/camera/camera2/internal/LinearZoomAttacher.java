package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that sets a linear zoom.
 */
public final class LinearZoomAttacher implements CallbackToFutureAdapter.Resolver {

    public final ZoomControl zoomControl;
    /**
     * The state is held by reference and is not copied.
     */
    public final ZoomState zoomState;

    public LinearZoomAttacher(ZoomControl zoomControl, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.zoomState = zoomState;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ZoomControl.attachLinearZoom(this.zoomControl, this.zoomState, completer);
    }
}
