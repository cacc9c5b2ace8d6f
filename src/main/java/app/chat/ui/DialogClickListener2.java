package app.chat.ui;

import android.view.View;

/**
 * Sends each click and its view to StickersDialog.handleClick for the owner.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final StickersDialog owner;

    public DialogClickListener2(StickersDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StickersDialog.handleClick(owner, view);
    }
}
