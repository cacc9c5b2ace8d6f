package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

public final class ChatButtonClickListener implements View.OnClickListener {
    public final ChatActivity owner;

    public ChatButtonClickListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity.onDownClick(this.owner, view);
    }
}
