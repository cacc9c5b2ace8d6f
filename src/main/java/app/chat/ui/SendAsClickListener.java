package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

/**
 * Sends each click and its view to ChatActivity.handleClick for the owner.
 */
public final class SendAsClickListener implements View.OnClickListener {
    public final ChatActivity owner;

    public SendAsClickListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity.handleClick(owner, view);
    }
}
