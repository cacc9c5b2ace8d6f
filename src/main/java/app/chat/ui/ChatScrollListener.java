/*
 * Keeps the owner's scroll checks and rows up to date on every scroll, and clears message
 * highlighting once the user starts dragging.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import androidx.recyclerview.widget.RecyclerView;

public class ChatScrollListener extends RecyclerView.OnScrollListener {
    final ChatActivity owner;

    public ChatScrollListener(ChatActivity fragment) {
        this.owner = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.checkScroll(true);
        owner.updateRows();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 1 is RecyclerView's SCROLL_STATE_DRAGGING. Integer.MAX_VALUE is the no-highlight
        // marker, so the highlight is cleared only once.
        if (newState == 1 && owner.highlightId != Integer.MAX_VALUE) {
            owner.highlightId = Integer.MAX_VALUE;
            owner.clearHighlight();
        }
    }
}
