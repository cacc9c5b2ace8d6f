/*
 * Popup window that, when dismissed while it is still the owner's scrim popup, clears the owner's
 * scrim references and turns touch and cursor drawing back on.
 */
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
        // If another popup has replaced this one as the scrim window, the owner's state is left
        // alone.
        if (owner.scrimPopupWindow != this) {
            return;
        }
        owner.scrimPopupWindow = null;
        owner.scrimView = null;
        owner.scrimMessage = null;
        owner.chatListView.setTouchEnabled(true);
        // hideScrimOnClose acts once: when it is false, the scrim stays this time and the flag is
        // reset to true for the next dismissal.
        if (owner.hideScrimOnClose) {
            owner.hideScrim(false);
        } else {
            owner.hideScrimOnClose = true;
        }
        if (owner.enterView != null) {
            owner.enterView.getEditField().setAllowDrawCursor(true);
        }
    }
}
