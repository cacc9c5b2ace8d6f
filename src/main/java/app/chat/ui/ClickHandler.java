package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

/**
 * Sends each click and its view to ChatActivity.handleClick along with target.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ChatActivity target;

    public ClickHandler(ChatActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity.handleClick(target, view);
    }
}
