/*
 * Click listener that binds one list position at creation and forwards it, with the clicked view,
 * to TitledListFragment.onItemClick.
 */
package app.chat.ui;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final TitledListFragment owner;
    /**
     * Fixed at construction, so each row needs its own listener to report the right index.
     */
    public final int position;

    public IndexClickListener(TitledListFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TitledListFragment.onItemClick(owner, position, view);
    }
}
