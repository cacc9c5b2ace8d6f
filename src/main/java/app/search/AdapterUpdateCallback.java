/*
 * Passes each list-diff callback on to the wrapped RecyclerView adapter as the matching range
 * notification. Inserts, removes and moves also set changed, so a caller can tell afterwards
 * whether positions shifted at all.
 */
package app.search;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

class AdapterUpdateCallback implements ListUpdateCallback {
    final RecyclerView.Adapter adapter;

    // Set once items were inserted, removed or moved.
    boolean changed;

    AdapterUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        changed = true;
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        changed = true;
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        changed = true;
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // changed stays as it was, because an in-place content update keeps item count and order.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
