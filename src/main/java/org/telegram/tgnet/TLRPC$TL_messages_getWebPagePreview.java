package org.telegram.tgnet;

/** Asks for the preview of the first link in a message text. */
public class TLRPC$TL_messages_getWebPagePreview extends TLObject {
    public String message;
}
