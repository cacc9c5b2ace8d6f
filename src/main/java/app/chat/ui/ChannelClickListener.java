/*
 * Forwards a tap on a channel row to ChannelListFragment.forwardItemClick. It passes the fragment
 * and context captured at construction, the row view and the row's position.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

public final class ChannelClickListener implements RecyclerListView.OnItemClickListener {
    public final ChannelListFragment owner;
    public final Context context;

    public ChannelClickListener(ChannelListFragment owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onItemClick(View view, int i) {
        ChannelListFragment.forwardItemClick(this.owner, this.context, view, i);
    }
}
