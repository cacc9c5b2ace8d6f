package app.chat.ui;

import android.view.View;

public final class ChatButtonClickListener implements View.OnClickListener {
    public final StickersDialog owner;

    public ChatButtonClickListener(StickersDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StickersDialog.h3(this.owner, view);
    }
}
