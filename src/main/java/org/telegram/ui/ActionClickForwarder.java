package org.telegram.ui;

/**
 * Forwards every click to UsersSelectActivity.onActionClicked along with the clicked view.
 */
public final class ActionClickForwarder implements android.view.View.OnClickListener {

    public final UsersSelectActivity host;

    public ActionClickForwarder(final UsersSelectActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(final android.view.View view) {
        UsersSelectActivity.onActionClicked(this.host, view);
    }
}
