package org.telegram.tgnet;

/** Request: leave a group call; the source says which join is left. */
public class TLRPC$TL_phone_leaveGroupCall extends TLObject {
    public long call_id;
    public int source;
}
