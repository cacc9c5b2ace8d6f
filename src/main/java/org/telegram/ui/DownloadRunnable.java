package org.telegram.ui;

/**
 * Defers a FolderHost.download call; item, key and callback are fixed at construction and
 * reused on every run.
 */
public final class DownloadRunnable implements Runnable {

    public final FolderHost host;

    public final ContentData.ContentItem item;

    public final String key;

    public final ResultCallback callback;

    public DownloadRunnable(final FolderHost host, final ContentData.ContentItem item, final String key, final ResultCallback callback) {
        this.host = host;
        this.item = item;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        FolderHost.download(this.host, this.item, this.key, this.callback);
    }
}
