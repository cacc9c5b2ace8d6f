/*
 * Runnable that hands the dialogId fixed at construction to SettingsHost.applyDialogId for its
 * host each time it runs.
 */
package org.telegram.ui;

public final class DialogIdTask implements Runnable {

    public final SettingsHost host;

    public final long dialogId;

    public DialogIdTask(final SettingsHost host, final long dialogId) {
        this.host = host;
        this.dialogId = dialogId;
    }

    @Override
    public final void run() {
        SettingsHost.applyDialogId(this.host, this.dialogId);
    }
}
