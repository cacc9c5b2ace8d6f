package org.telegram.ui;

import android.widget.TextView;

import org.telegram.ui.ActionBar.ActionBarPopupWindow;

/** A popup menu's state: its window, whether it shows, dim layers over the screen and its bar, the chosen row. */
public class MenuState {
	ActionBarPopupWindow popupWindow;
	boolean popupShown;
	boolean refreshOnDismiss;
	BaseAttachedView first;
	BaseAttachedView second;
	TextView summary;
	String choice;

	void refresh() {
		summary.setText(choice);
	}
}
