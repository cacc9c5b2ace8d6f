package org.telegram.ui;

/**
 * Runnable that calls PreviewOwner.refreshPreview on the captured owner when run.
 */
public final class PreviewRefreshTask implements Runnable {
    public final PreviewOwner owner;

    public PreviewRefreshTask(PreviewOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PreviewOwner.refreshPreview(owner);
    }
}
