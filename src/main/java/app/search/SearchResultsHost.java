/*
 * Members an implementer must supply: removing and pin-checking items by int key, adding results,
 * and two id arrays.
 */
package app.search;

import java.util.ArrayList;
import java.util.HashMap;

public interface SearchResultsHost {
    void removeItem(int key);

    void addResults(ArrayList results, HashMap found);

    androidx.collection.LongSparseArray getSelectedIds();

    androidx.collection.LongSparseArray getCachedIds();

    boolean isPinned(int key);
}
