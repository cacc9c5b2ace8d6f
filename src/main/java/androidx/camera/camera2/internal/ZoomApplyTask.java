/*
 * Holds a ZoomControl, the completer of a pending zoom future and the target ZoomState, so the
 * static ZoomControl.applyZoom runs with all three later, on the executor that receives this
 * Runnable.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Applies a zoom ratio on the control's executor.
 */
public final class ZoomApplyTask implements Runnable {

    public final ZoomControl zoomControl;
    public final CallbackToFutureAdapter.Completer completer;
    public final ZoomState zoomState;

    public ZoomApplyTask(ZoomControl zoomControl, CallbackToFutureAdapter.Completer completer, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.completer = completer;
        this.zoomState = zoomState;
    }

    @Override
    public void run() {
        ZoomControl.applyZoom(this.zoomControl, this.completer, this.zoomState);
    }
}
