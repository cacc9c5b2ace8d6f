package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/**
 * Passes each accepted Throwable, with the captured recorder and completer, to Recorder.l.
 */
public final class p_2 implements Consumer {
    public final Recorder a;
    public final CallbackToFutureAdapter.Completer b;

    public p_2(Recorder recorder, CallbackToFutureAdapter.Completer completer) {
        this.a = recorder;
        this.b = completer;
    }

    @Override
    public final void accept(Object throwable) {
        Recorder.l(this.a, this.b, (Throwable) throwable);
    }
}
