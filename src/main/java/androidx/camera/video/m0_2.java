package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;

/**
 * Runs VideoCapture$2.a with the captured outer object and builder.
 */
public final class m0_2 implements Runnable {
    public final VideoCapture$2 m;
    public final SessionConfig.Builder n;

    public m0_2(VideoCapture$2 outer, SessionConfig.Builder builder) {
        this.m = outer;
        this.n = builder;
    }

    @Override
    public final void run() {
        VideoCapture$2.a(this.m, this.n);
    }
}
