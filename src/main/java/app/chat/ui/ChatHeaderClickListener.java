/*
 * Click listener that opens the profile for its owning chat by passing the owner and the clicked
 * view to ChatActivity.openProfile.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

public final class ChatHeaderClickListener implements View.OnClickListener {
    public final ChatActivity owner;

    public ChatHeaderClickListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity.openProfile(this.owner, view);
    }
}
