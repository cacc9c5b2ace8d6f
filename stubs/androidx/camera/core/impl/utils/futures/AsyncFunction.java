package androidx.camera.core.impl.utils.futures;

/** Camera library replacement: a step that turns a value into a future of the next value, as guava's. */
public interface AsyncFunction<I, O> extends com.google.common.util.concurrent.AsyncFunction<I, O> {
}
