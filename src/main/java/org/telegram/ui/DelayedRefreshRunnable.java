package org.telegram.ui;

/** Refreshes the first page once its slide-in is over. */
final class DelayedRefreshRunnable implements Runnable {

    final ScrollDelayView view;

    DelayedRefreshRunnable(ScrollDelayView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ScrollDelayView.invokeRefresh(view);
    }
}
