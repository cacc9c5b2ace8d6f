/*
 * Adapts an action-bar menu item callback to a plain view click listener, forwarding each click
 * and the clicked view to ClickHelper.onItemClick.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBar;

public final class ActionBarClickListener implements View.OnClickListener {
  public final ActionBar.ActionBarMenuOnItemClick listener;

  public ActionBarClickListener(ActionBar.ActionBarMenuOnItemClick listener) {
    this.listener = listener;
  }

  @Override
  public final void onClick(View view) {
    ClickHelper.onItemClick(this.listener, view);
  }
}
