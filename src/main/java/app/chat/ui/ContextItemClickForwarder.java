package app.chat.ui;

import android.content.Context;
import android.view.View;

/**
 * Keeps the Context captured at creation, because the item click callback supplies only the view
 * and index.
 */
public final class ContextItemClickForwarder implements org.telegram.ui.Components.RecyclerListView.OnItemClickListener {
    public final ContextItemHandler owner;
    public final Context context;

    public ContextItemClickForwarder(ContextItemHandler owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onItemClick(View view, int index) {
        ContextItemHandler.handleItemClick(this.owner, this.context, view, index);
    }
}
