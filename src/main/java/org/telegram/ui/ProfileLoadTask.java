/*
 * Runnable that keeps only its host and calls ProfileActivity.ProfileHost.loadProfile on it each
 * time it runs.
 */
package org.telegram.ui;

public final class ProfileLoadTask implements Runnable {

    public final ProfileActivity.ProfileHost host;

    public ProfileLoadTask(final ProfileActivity.ProfileHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ProfileActivity.ProfileHost.loadProfile(this.host);
    }
}
