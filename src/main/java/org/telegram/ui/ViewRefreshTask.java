/*
 * Runnable that calls TransitionHost.refresh on the host given at construction each time it runs.
 */
package org.telegram.ui;

public final class ViewRefreshTask implements Runnable {

    public final TransitionHost host;

    public ViewRefreshTask(final TransitionHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        TransitionHost.refresh(this.host);
    }
}
