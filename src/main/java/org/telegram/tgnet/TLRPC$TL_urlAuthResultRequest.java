package org.telegram.tgnet;


/** The user must confirm logging in to domain through bot. */
public class TLRPC$TL_urlAuthResultRequest extends TLObject {
    public TLUser bot;
    public String domain;
}
