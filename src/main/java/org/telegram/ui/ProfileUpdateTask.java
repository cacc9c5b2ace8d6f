/*
 * Runnable that keeps only its host and calls ProfileActivity.ProfileHost.updateProfile on it each
 * time it runs.
 */
package org.telegram.ui;

public final class ProfileUpdateTask implements Runnable {

    public final ProfileActivity.ProfileHost host;

    public ProfileUpdateTask(final ProfileActivity.ProfileHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ProfileActivity.ProfileHost.updateProfile(this.host);
    }
}
