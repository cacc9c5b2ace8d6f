/*
 * Lets ChannelLoader post the start of its request to a view's queue; on run it calls
 * ChannelLoader.load.
 */
package app.chat.ui;

/** Starts the loader's request. */
public final class ChannelLoadRunnable implements Runnable {
    public final ChannelLoader owner;

    public ChannelLoadRunnable(ChannelLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChannelLoader.load(owner);
    }
}
