/*
 * Singleton supplier whose get creates a new DefaultSurfaceProcessor on every call, holding no
 * state of its own.
 */
package androidx.camera.core.processing;

import androidx.core.util.Supplier;

public final class ProcessorSupplier implements Supplier {
    public static final ProcessorSupplier INSTANCE = new ProcessorSupplier();

    private ProcessorSupplier() {
    }

    @Override
    public final Object get() {
        return new DefaultSurfaceProcessor();
    }
}
