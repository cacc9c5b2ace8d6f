package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Takes two lists. b is fixed at construction, while the input list arrives later. Both go to d.
 */
public final class y1_2 implements AsyncFunction {
    public final SynchronizedCaptureSessionBaseImpl a;
    public final List b;

    public y1_2(SynchronizedCaptureSessionBaseImpl synchronizedcapturesessionbaseimpl, List list) {
        a = synchronizedcapturesessionbaseimpl;
        b = list;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return SynchronizedCaptureSessionBaseImpl.d(a, b, (List) obj);
    }
}
