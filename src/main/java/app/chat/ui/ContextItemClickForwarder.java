/*
 * Passes each list item click, together with the Context captured at construction, to
 * ChannelListFragment, which opens the player for the tapped position.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;

public final class ContextItemClickForwarder implements org.telegram.ui.Components.RecyclerListView.OnItemClickListener {
    public final ChannelListFragment owner;
    public final Context context;

    public ContextItemClickForwarder(ChannelListFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onItemClick(View view, int index) {
        ChannelListFragment.forwardItemClick(this.owner, this.context, view, index);
    }
}
