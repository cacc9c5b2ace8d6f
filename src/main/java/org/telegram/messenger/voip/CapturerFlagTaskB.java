package org.telegram.messenger.voip;

/**
 * Captures only a boolean, with no device. applyOfflineRendering receives it when run.
 */
public final class CapturerFlagTaskB implements Runnable {
    public final boolean flag;

    public CapturerFlagTaskB(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void run() {
        OfflineRenderer.applyOfflineRendering(this.flag);
    }
}
