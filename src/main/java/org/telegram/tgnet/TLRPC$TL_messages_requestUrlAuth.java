package org.telegram.tgnet;


/** Asks whether a url button may open its url directly or must ask the user to log in. */
public class TLRPC$TL_messages_requestUrlAuth extends TLObject {
    public long peer;
    public int msg_id;
    public int button_id;
    public String url;
}
