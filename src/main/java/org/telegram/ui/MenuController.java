package org.telegram.ui;

import android.view.View;

/** Opens a popup menu under its anchor and keeps its state. */
public class MenuController {
	final MenuState menuState = new MenuState();

	void show(View content, View anchor) {
		menuState.popupShown = true;
		menuState.popupWindow = new PopupDismissListener(this, content, -2, -2);
		menuState.popupWindow.showAsDropDown(anchor);
	}
}
