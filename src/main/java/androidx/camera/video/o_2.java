package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

/**
 * Hands each accepted Uri to Recorder.j for the captured recorder.
 */
public final class o_2 implements Consumer {
    public final Recorder a;

    public o_2(Recorder recorder) {
        this.a = recorder;
    }

    @Override
    public final void accept(Object uri) {
        Recorder.j(this.a, (Uri) uri);
    }
}
