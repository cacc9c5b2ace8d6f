package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarView.ActionBarDelegate;

class BackDialogListener extends ActionBarDelegate {
    final DialogOwner owner;

    BackDialogListener(DialogOwner owner) {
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
