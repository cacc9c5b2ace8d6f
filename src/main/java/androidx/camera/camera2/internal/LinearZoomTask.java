/*
 * Holds a zoom control, a completer and a zoom state until run. run passes them to
 * ZoomControl.applyLinearZoom on the executing thread.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Applies a linear zoom on the control's executor.
 */
public final class LinearZoomTask implements Runnable {
    public final ZoomControl control;
    public final CallbackToFutureAdapter.Completer completer;
    /**
     * Held by reference, not copied, so applyLinearZoom sees the object as it is at run time.
     */
    public final ZoomState state;

    public LinearZoomTask(ZoomControl control, CallbackToFutureAdapter.Completer completer, ZoomState state) {
        this.control = control;
        this.completer = completer;
        this.state = state;
    }

    @Override
    public final void run() {
        ZoomControl.applyLinearZoom(control, completer, state);
    }
}
