/*
 * Holds the rows of the search screen, mixing TLMessage results and inline bot place results.
 * setItems diffs the new list against a snapshot of the old one, keyed by getKey and compared by
 * object identity, then swaps the list and dispatches the changes. Binding asks MessageListHost
 * whether a message is pinned and routes taps back to its onResultClick.
 */
package app.search;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$BotInlineResult;
import org.telegram.tgnet.TLMessage;

import java.util.ArrayList;

/** The search results' rows: messages (text and date) and places (name and address), updated through DiffUtil. */
public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    private final MessageListHost host;
    final ArrayList<TLObject> items = new ArrayList<>();

    SearchAdapter(MessageListHost host) {
        this.host = host;
    }

    /** A row's key: the message id, or a key above all message ids for a place. */
    static long getKey(TLObject item) {
        if (item instanceof TLMessage) {
            return ((TLMessage) item).id;
        }
        // Message ids fit in an int, so they stay below 2^31. A place's id hash is taken unsigned
        // and lifted into [2^32, 2^33 - 1]; for example, hash -1 gives 4294967295 + 4294967296 =
        // 8589934591.
        return (1L << 32) + (((TLRPC$BotInlineResult) item).id.hashCode() & 0xffffffffL);
    }

    /** Shows the new rows. */
    void setItems(ArrayList<? extends TLObject> newItems) {
        ArrayList<TLObject> oldItems = new ArrayList<>(items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return getKey(oldItems.get(oldPosition)) == getKey(newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // The check uses identity, not equality: a refreshed message arrives as a new
                // object, so its row is rebound even when its id is unchanged.
                return oldItems.get(oldPosition) == newItems.get(newPosition);
            }
        });
        items.clear();
        items.addAll(newItems);
        // Updates go out only after items holds the new list, so rebinding reads the new rows.
        diff.dispatchUpdatesTo(new AdapterUpdateCallback(this));
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemView view = new ItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SearchViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        TLObject item = items.get(position);
        if (item instanceof TLMessage message) {
            // A pinned message gets the selected background; places never do.
            holder.view.setTexts(message.message, LocaleController.formatDate(message.date), host.isPinned(message.id));
        } else {
            TLRPC$BotInlineResult result = (TLRPC$BotInlineResult) item;
            holder.view.setTexts(result.title, result.description, false);
        }
        holder.view.setOnClickListener(new RunnableClickListener(() -> host.onResultClick(item)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
