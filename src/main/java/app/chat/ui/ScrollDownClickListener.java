/*
 * Forwards clicks to ChatActivity's static onDownClick handler, passing the stored activity and
 * the clicked view.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

public final class ScrollDownClickListener implements View.OnClickListener {
    public final ChatActivity owner;

    public ScrollDownClickListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The handler is static, so the activity has to be passed in explicitly.
        ChatActivity.onDownClick(this.owner, view);
    }
}
