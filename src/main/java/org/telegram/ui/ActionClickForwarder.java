package org.telegram.ui;

/**
 * Forwards every click to ActionHost.onActionClicked along with the clicked view.
 */
public final class ActionClickForwarder implements android.view.View.OnClickListener {

    public final ActionHost host;

    public ActionClickForwarder(final ActionHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(final android.view.View view) {
        ActionHost.onActionClicked(this.host, view);
    }
}
