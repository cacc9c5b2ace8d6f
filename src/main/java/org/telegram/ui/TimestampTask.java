package org.telegram.ui;

/**
 * Passes the timestamp captured at construction to ListHost.applyTimestamp when run.
 */
public final class TimestampTask implements Runnable {

    public final ListHost host;

    public final long timestamp;

    public TimestampTask(final ListHost host, final long timestamp) {
        this.host = host;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ListHost.applyTimestamp(this.host, this.timestamp);
    }
}
