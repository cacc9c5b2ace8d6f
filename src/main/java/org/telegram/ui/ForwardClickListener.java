/*
 * Click listener that keeps a ChatActivity, an item list and a container, and on each click passes
 * them to the static ChatActivity.onForwardClick.
 */
package org.telegram.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class ForwardClickListener implements View.OnClickListener {
    public final ChatActivity owner;
    public final org.telegram.ui.Components.ItemList list;
    public final FrameLayout container;

    public ForwardClickListener(ChatActivity owner, org.telegram.ui.Components.ItemList list,
                                FrameLayout container) {
        this.owner = owner;
        this.list = list;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view comes last, after the three values captured at creation.
        ChatActivity.onForwardClick(owner, list, container, view);
    }
}
