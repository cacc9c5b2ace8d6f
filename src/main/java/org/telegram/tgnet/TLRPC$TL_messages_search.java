package org.telegram.tgnet;

/** messages.search: the messages of one chat (peer) whose text holds q, newest first. */
public class TLRPC$TL_messages_search extends TLObject {
    public long peer;
    public String q;
    public int limit;
}
