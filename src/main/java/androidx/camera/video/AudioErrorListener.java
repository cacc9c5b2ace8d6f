/*
 * Bridges an error callback to Recorder.onAudioError: each accepted Throwable is forwarded with
 * the recorder and completer fixed at construction, so the error reaches the future that completer
 * belongs to.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/**
 * Passes each Throwable, with the captured recorder and completer, to Recorder.onAudioError.
 */
public final class AudioErrorListener implements Consumer {
    public final Recorder recorder;
    public final CallbackToFutureAdapter.Completer completer;

    public AudioErrorListener(Recorder recorder, CallbackToFutureAdapter.Completer completer) {
        this.recorder = recorder;
        this.completer = completer;
    }

    @Override
    public final void accept(Object throwable) {
        // A non-Throwable input throws ClassCastException at this cast.
        Recorder.onAudioError(this.recorder, this.completer, (Throwable) throwable);
    }
}
