package org.telegram.tgnet;

/** Request: join a group call with the engine's join payload (its own audio source). */
public class TLRPC$TL_phone_joinGroupCall extends TLObject {
    public long call_id;
    public int source;
    public String params;
    public boolean muted;
}
