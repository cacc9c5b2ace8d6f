package org.telegram.ui;

/**
 * Passes the timestamp captured at construction to FolderHost.applyTimestamp when run.
 */
public final class TimestampTask implements Runnable {

    public final FolderHost host;

    public final long timestamp;

    public TimestampTask(final FolderHost host, final long timestamp) {
        this.host = host;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        FolderHost.applyTimestamp(this.host, this.timestamp);
    }
}
