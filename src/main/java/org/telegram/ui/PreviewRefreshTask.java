package org.telegram.ui;

/**
 * Runnable that calls UsersSelectActivity.refreshPreview on the captured owner when run.
 */
public final class PreviewRefreshTask implements Runnable {
    public final UsersSelectActivity owner;

    public PreviewRefreshTask(UsersSelectActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UsersSelectActivity.refreshPreview(owner);
    }
}
