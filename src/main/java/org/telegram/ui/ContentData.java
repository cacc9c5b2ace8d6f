package org.telegram.ui;

/** Content that can be downloaded. */
public class ContentData {
    /** One item, read from its uri. */
    public static class ContentItem {
        final android.net.Uri uri;

        ContentItem(android.net.Uri uri) {
            this.uri = uri;
        }
    }
}
