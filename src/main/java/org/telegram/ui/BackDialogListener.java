/*
 * Action bar click listener that sends only item id -1 to the sheet's onBackPressed; any other id
 * is ignored.
 */
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick;

class BackDialogListener extends ActionBarMenuOnItemClick {
    final BotWebViewSheet owner;

    BackDialogListener(BotWebViewSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int id) {
        if (id == -1) {
            owner.onBackPressed();
        }
    }
}
