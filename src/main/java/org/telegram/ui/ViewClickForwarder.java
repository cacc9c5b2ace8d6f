package org.telegram.ui;

/**
 * Forwards every click to ClickableHost.onViewClicked along with the clicked view.
 */
public final class ViewClickForwarder implements android.view.View.OnClickListener {

    public final ClickableHost host;

    public ViewClickForwarder(final ClickableHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(final android.view.View view) {
        ClickableHost.onViewClicked(this.host, view);
    }
}
