package androidx.camera.core.processing;

import androidx.core.util.Supplier;

/**
 * Stateless shared instance. Every get() builds a new DefaultSurfaceProcessor.
 */
public final class h_2 implements Supplier {
    public static final h_2 a = new h_2();

    private h_2() {
    }

    @Override
    public final Object get() {
        return new DefaultSurfaceProcessor();
    }
}
