package org.telegram.ui;

/** Refreshes the first page once its slide-in is over. */
record DelayedRefreshRunnable(ScrollDelayView view) implements Runnable {

    @Override
    public void run() {
        ScrollDelayView.invokeRefresh(view);
    }
}
