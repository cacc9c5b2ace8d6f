/*
 * Runnable that calls ChatActivity.updateOwner on its captured activity each time it runs.
 */
package org.telegram.ui;

public final class OwnerUpdateTask implements Runnable {
    public final ChatActivity owner;

    public OwnerUpdateTask(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChatActivity.updateOwner(owner);
    }
}
