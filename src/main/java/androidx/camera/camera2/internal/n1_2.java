package androidx.camera.camera2.internal;

import androidx.camera.core.FocusMeteringAction;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Defers a focus-metering call until run. The control, completer, action and long value are fixed
 * at construction and passed on in that order.
 */
public final class n1_2 implements Runnable {
    public final FocusMeteringControl m;
    public final CallbackToFutureAdapter.Completer n;
    public final FocusMeteringAction o;
    public final long p;

    public n1_2(FocusMeteringControl focusmeteringcontrol, CallbackToFutureAdapter.Completer completer, FocusMeteringAction focusmeteringaction, long l) {
        m = focusmeteringcontrol;
        n = completer;
        o = focusmeteringaction;
        p = l;
    }

    @Override
    public final void run() {
        FocusMeteringControl.h(m, n, o, p);
    }
}
