package org.telegram.tgnet;


/** Asks for the messages of a dialog older than offset_id (0: the newest), newest first, at most limit. */
public class TLRPC$TL_messages_getHistory extends TLObject {
    public long peer;
    public int offset_id;
    public int limit;
}
