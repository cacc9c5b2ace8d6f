/*
 * Holds a ChatActivity and one server response so that handing the response to the activity can be
 * queued and run later as a plain Runnable.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import org.telegram.tgnet.TLObject;

/**
 * Passes the captured response to ChatActivity.processResponse when run.
 */
public final class DeliverRunnable implements Runnable {
    public final ChatActivity owner;
    public final TLObject response;

    /**
     * Both references are stored exactly as given; no null check is made here.
     */
    public DeliverRunnable(ChatActivity owner, TLObject response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        ChatActivity.processResponse(owner, response);
    }
}
