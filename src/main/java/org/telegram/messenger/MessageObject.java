package org.telegram.messenger;

import org.telegram.tgnet.TLObject;

/** A message as the screens show it: its media document and how much of its file is loaded. */
public class MessageObject {

    public long loadedFileSize;
    public TLObject document;

    /** The message's document, or null when it has none. */
    public TLObject getDocument() {
        return document;
    }
}
