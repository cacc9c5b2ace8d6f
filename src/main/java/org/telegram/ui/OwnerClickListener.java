package org.telegram.ui;

import android.view.View;

/**
 * Every click is forwarded, with the clicked view, to ClickOwner.onClickItem.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final ClickOwner owner;

    public OwnerClickListener(ClickOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ClickOwner.onClickItem(owner, view);
    }
}
