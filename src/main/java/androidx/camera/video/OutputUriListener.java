package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Hands each accepted Uri to Recorder.setOutputUri for the captured recorder.
 */
public final class OutputUriListener implements Consumer {
    public final Recorder recorder;

    public OutputUriListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.setOutputUri(this.recorder, (Uri) uri);
    }
}
