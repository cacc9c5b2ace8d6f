package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/**
 * Passes each Throwable, with the captured recorder and completer, to Recorder.onAudioError.
 */
public final class AudioErrorListener implements Consumer {
    public final Recorder a;
    public final CallbackToFutureAdapter.Completer b;

    public AudioErrorListener(Recorder recorder, CallbackToFutureAdapter.Completer completer) {
        this.a = recorder;
        this.b = completer;
    }

    @Override
    public final void accept(Object throwable) {
        Recorder.onAudioError(this.a, this.b, (Throwable) throwable);
    }
}
