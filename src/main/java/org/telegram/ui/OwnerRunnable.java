/*
 * Runnable that calls ChatActivity.refreshOwner on its captured activity each time it runs.
 */
package org.telegram.ui;

public final class OwnerRunnable implements Runnable {
    public final ChatActivity owner;

    public OwnerRunnable(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChatActivity.refreshOwner(owner);
    }
}
