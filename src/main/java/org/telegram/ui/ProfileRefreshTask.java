/*
 * Runnable that keeps only its host and calls ProfileActivity.ProfileHost.refreshProfile on it
 * each time it runs.
 */
package org.telegram.ui;

public final class ProfileRefreshTask implements Runnable {

    public final ProfileActivity.ProfileHost host;

    public ProfileRefreshTask(final ProfileActivity.ProfileHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ProfileActivity.ProfileHost.refreshProfile(this.host);
    }
}
