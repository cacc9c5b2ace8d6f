package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarView.ActionBarDelegate;

class BackPressDialogListener extends ActionBarDelegate {
    final BackPressOwner owner;

    BackPressDialogListener(BackPressOwner owner) {
        this.owner = owner;
    }

    /**
     * Only item id -1 triggers back navigation; all other ids are ignored.
     */
    @Override
    public void onActionBarItemClick(int id) {
        if (id == -1) {
            owner.onBackPressed();
        }
    }
}
