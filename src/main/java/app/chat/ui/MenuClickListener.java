/*
 * Click listener bound to one popup menu layout: each click passes that layout and the clicked
 * view to ChatActivity.handleMenuClick, so the static handler knows which popup the tapped item
 * belongs to.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;

public final class MenuClickListener implements View.OnClickListener {
    public final ActionBarPopupWindow.ActionBarPopupWindowLayout menuLayout;

    public MenuClickListener(ActionBarPopupWindow.ActionBarPopupWindowLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity.handleMenuClick(menuLayout, view);
    }
}
