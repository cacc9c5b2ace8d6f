package org.telegram.tgnet;


/** The user agreed to log in to the url button site. */
public class TLRPC$TL_messages_acceptUrlAuth extends TLObject {
    public long peer;
    public int msg_id;
    public int button_id;
    public String url;
}
