package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;

/** A dimmed part of a popup menu, shown only while the menu is open. */
public class BaseAttachedView extends LinearLayout {
	final MenuState state;

	BaseAttachedView(MenuState state, Context context) {
		super(context);
		this.state = state;
		setOrientation(VERTICAL);
		setBackgroundColor(0x40000000);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setVisibility(state.popupShown ? VISIBLE : GONE);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		setVisibility(GONE);
	}
}
