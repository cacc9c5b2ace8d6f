/*
 * Click listener that forwards each click, with the clicked view, to DetailsHost.onMenuClicked for
 * the host given at construction.
 */
package org.telegram.ui;

public final class MenuClickForwarder implements android.view.View.OnClickListener {

    public final DetailsHost host;

    public MenuClickForwarder(final DetailsHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(final android.view.View view) {
        DetailsHost.onMenuClicked(this.host, view);
    }
}
