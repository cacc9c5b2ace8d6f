package org.telegram.messenger.voip;

/**
 * Captures only a boolean, with no device. applyOfflineRendering receives it when run.
 */
public final class OfflineRenderingTask implements Runnable {
    public final boolean offline;

    public OfflineRenderingTask(boolean offline) {
        this.offline = offline;
    }

    @Override
    public final void run() {
        OfflineRenderer.applyOfflineRendering(this.offline);
    }
}
