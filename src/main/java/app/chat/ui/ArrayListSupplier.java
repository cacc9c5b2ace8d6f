/*
 * Shared, stateless Supplier whose get call builds a new, empty raw ArrayList every time.
 */
package app.chat.ui;

import java.util.function.Supplier;

import java.util.ArrayList;

public final class ArrayListSupplier implements Supplier {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    private ArrayListSupplier() {
    }

    @Override
    public final Object get() {
        return new ArrayList();
    }
}
