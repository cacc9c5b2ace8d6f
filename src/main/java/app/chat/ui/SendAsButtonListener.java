/*
 * Lets ChatActivity's static onViewClick handler serve as a View click listener, carrying the
 * activity as its only state.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

/**
 * Forwards view clicks to ChatActivity.onViewClick.
 */
public final class SendAsButtonListener implements View.OnClickListener {
    public final ChatActivity owner;

    public SendAsButtonListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity.onViewClick(owner, view);
    }
}
