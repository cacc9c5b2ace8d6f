package androidx.camera.camera2.internal;

import androidx.arch.core.util.Function;

import java.util.List;

/**
 * Whether any pipeline task asked for a 3A wait; one shared instance.
 */
public final class AnyTrueFunction implements Function {
    public static final AnyTrueFunction INSTANCE = new AnyTrueFunction();

    private AnyTrueFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return PipelineSubTask.anyTrue((List) obj);
    }
}
