package org.telegram.ui;

import android.view.View;

/**
 * Every click is forwarded, with the clicked view, to UsersSelectActivity.onClickItem.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final UsersSelectActivity owner;

    public OwnerClickListener(UsersSelectActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        UsersSelectActivity.onClickItem(owner, view);
    }
}
