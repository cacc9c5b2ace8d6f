package app.chat.ui;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;

class ChatPopupWindow extends ActionBarPopupWindow {
    final StickersDialog owner;

    ChatPopupWindow(StickersDialog dialog, View contentView, int width, int height) {
        super(contentView, width, height);
        this.owner = dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (owner.s2 != this) {
            return;
        }
        owner.s2 = null;
        owner.v2 = null;
        owner.u2 = null;
        owner.S.w3(true);
        if (owner.t2) {
            owner.U9(false);
        } else {
            owner.t2 = true;
        }
        if (owner.J != null) {
            owner.J.getEditField().setAllowDrawCursor(true);
        }
    }
}
