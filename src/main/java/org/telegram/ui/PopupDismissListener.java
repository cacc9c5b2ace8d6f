/*
 * Popup window that, after it closes, resets its owner's menu state and refreshes the menu when
 * that state asks for it.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;

class PopupDismissListener extends ActionBarPopupWindow {
	final MenuController owner;

	PopupDismissListener(MenuController owner, View contentView, int width,
		int height) {
		super(contentView, width, height);
		this.owner = owner;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clear the popup state and refresh if requested.
		MenuState menu = this.owner.menuState;
		menu.popupWindow = null;
		menu.popupShown = false;
		// The flag is read after the popup fields are cleared, so refresh sees no popup shown.
		if (this.owner.menuState.refreshOnDismiss) {
			this.owner.menuState.refresh();
		}
	}
}
