package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer, with the captured capture and builder, to VideoCapture.c.
 */
public final class g0_2 implements CallbackToFutureAdapter.Resolver {
    public final VideoCapture a;
    public final SessionConfig.Builder b;

    public g0_2(VideoCapture capture, SessionConfig.Builder builder) {
        this.a = capture;
        this.b = builder;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever VideoCapture.c returns goes back to the adapter unchanged.
        return VideoCapture.c(this.a, this.b, completer);
    }
}
