package app.search;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards list diff callbacks to the wrapped adapter and records whether any structural change
 * happened.
 */
class AdapterUpdateCallback implements ListUpdateCallback {
    final RecyclerView.Adapter adapter;

    // Set once items were inserted, removed or moved.
    boolean changed;

    AdapterUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(int position, int count) {
        changed = true;
        adapter.o(position, count);
    }

    @Override
    public void b(int position, int count) {
        changed = true;
        adapter.r(position, count);
    }

    @Override
    public void c(int fromPosition, int toPosition) {
        changed = true;
        adapter.s(fromPosition, toPosition);
    }

    /**
     * Content-only changes leave changed untouched, so it reports structural edits only.
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
