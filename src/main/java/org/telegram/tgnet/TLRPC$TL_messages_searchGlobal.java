package org.telegram.tgnet;

/** messages.searchGlobal: the messages of all chats whose text holds q, newest first. */
public class TLRPC$TL_messages_searchGlobal extends TLObject {
    public String q;
    public int limit;
}
