package org.telegram.tgnet;

/** A group call (voice chat) of a chat: its id, version, and whether it is a stream or has ended. */
public class TLGroupCall extends TLObject {
    public long id;
    public long chat_id;
    public int version;
    public boolean rtmp_stream;
    public boolean discarded;
}
