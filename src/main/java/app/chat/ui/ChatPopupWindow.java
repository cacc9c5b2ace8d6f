package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;

public class ChatPopupWindow extends ActionBarPopupWindow {
    final ChatActivity owner;

    public ChatPopupWindow(ChatActivity dialog, View contentView, int width, int height) {
        super(contentView, width, height);
        this.owner = dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (owner.scrimPopupWindow != this) {
            return;
        }
        owner.scrimPopupWindow = null;
        owner.v2 = null;
        owner.u2 = null;
        owner.chatListView.w3(true);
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
