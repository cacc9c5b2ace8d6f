package org.telegram.ui;

/** Content that can be downloaded. */
public class ContentData {
    /** One item, read from its uri. */
    public record ContentItem(android.net.Uri uri) {
    }
}
