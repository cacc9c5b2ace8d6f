/*
 * Runnable that passes its stored activity and url to the static LaunchActivity.openUrl when run.
 */
package org.telegram.ui;

public final class OpenUrlTask implements Runnable {
    public final LaunchActivity activity;
    public final String url;

    public OpenUrlTask(LaunchActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        LaunchActivity.openUrl(activity, url);
    }
}
