package app.chat.ui;

import android.view.View;

public final class ChatHeaderClickListener implements View.OnClickListener {
    public final StickersDialog owner;

    public ChatHeaderClickListener(StickersDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StickersDialog.C4(this.owner, view);
    }
}
