/*
 * Abstract holder for one static helper, join, which builds its result in a single StringBuilder.
 */
package androidx.camera.core.processing;

import java.util.Iterator;
import java.util.Objects;

/**
 * Joins the items of an iterable, separated by a delimiter.
 */
public abstract class Strings {
    public static String join(CharSequence delimiter, Iterable iterable) {
        Objects.requireNonNull(delimiter, "delimiter");
        StringBuilder result = new StringBuilder();
        Iterator itr = iterable.iterator();
        // An empty iterable returns an empty string; appending the first item on its own keeps
        // delimiters only between items, so items a and b with "-" give a-b.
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
