/*
 * Click listener that passes each click, with the clicked view, to SettingsHost.onTabClicked for
 * the host given at construction.
 */
package org.telegram.ui;

public final class TabClickForwarder implements android.view.View.OnClickListener {

    public final SettingsHost host;

    public TabClickForwarder(final SettingsHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(final android.view.View view) {
        SettingsHost.onTabClicked(this.host, view);
    }
}
