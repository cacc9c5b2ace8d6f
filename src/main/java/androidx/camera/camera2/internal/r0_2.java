package androidx.camera.camera2.internal;

import androidx.arch.core.util.Function;

import java.util.List;

/**
 * Stateless function shared as a. Its input must be a List or null.
 */
public final class r0_2 implements Function {
    public static final r0_2 a = new r0_2();

    private r0_2() {
    }

    @Override
    public final Object apply(Object obj) {
        return Camera2CapturePipeline$Pipeline$1.a((List) obj);
    }
}
