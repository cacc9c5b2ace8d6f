package org.telegram.tgnet;

/** Asks the server for the readable form of a web page. */
public class TLRPC$TL_messages_getWebPage extends TLObject {
    public String url;
}
