package org.telegram.tgnet;

/** Request: change own mute state in a group call. */
public class TLRPC$TL_phone_editGroupCallParticipant extends TLObject {
    public long call_id;
    public boolean muted;
}
