package org.telegram.tgnet;


/** The login is done: open url. */
public class TLRPC$TL_urlAuthResultAccepted extends TLObject {
    public String url;
}
