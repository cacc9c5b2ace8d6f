/*
 * Click listener fixed to one position at creation; each click sends that stored position and the
 * clicked view to PagedListActivity.onIndexClick.
 */
package org.telegram.ui;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final PagedListActivity owner;
    public final int position;

    public IndexClickListener(PagedListActivity owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PagedListActivity.onIndexClick(owner, position, view);
    }
}
