package app.chat.ui;

import org.telegram.tgnet.e0_2;

/**
 * Passes the captured response to StickersFragment.processResponse when run.
 */
public final class DeliverRunnable implements Runnable {
    public final StickersFragment owner;
    public final e0_2 response;

    public DeliverRunnable(StickersFragment owner, e0_2 response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        StickersFragment.processResponse(owner, response);
    }
}
