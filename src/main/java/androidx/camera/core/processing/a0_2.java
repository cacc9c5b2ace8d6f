package androidx.camera.core.processing;

import java.util.Iterator;
import java.util.Objects;

public abstract class a0_2 {
    // Joins the items of the iterable, separated by the delimiter.
    public static String a(CharSequence delimiter, Iterable iterable) {
        // A null delimiter fails here even when the iterable is empty.
        Objects.requireNonNull(delimiter, "delimiter");
        StringBuilder result = new StringBuilder();
        Iterator itr = iterable.iterator();
        // Delimiters go only between items, so "-" with x, y gives "x-y".
        if (itr.hasNext()) {
            result.append((CharSequence) itr.next());
            while (itr.hasNext()) {
                result.append(delimiter);
                result.append((CharSequence) itr.next());
            }
        }
        return result.toString();
    }
}
