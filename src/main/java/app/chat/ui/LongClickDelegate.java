/*
 * Lets ChatActivity's static long-click handler serve as a RecyclerListView long-click listener,
 * with the activity as its only state.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

import org.telegram.ui.Components.RecyclerListView;

/**
 * Forwards item long clicks to ChatActivity.onItemLongClick and returns its result unchanged.
 */
public final class LongClickDelegate implements RecyclerListView.OnItemLongClickListener {
    public final ChatActivity owner;

    public LongClickDelegate(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(View view, int position) {
        return ChatActivity.onItemLongClick(owner, view, position);
    }
}
