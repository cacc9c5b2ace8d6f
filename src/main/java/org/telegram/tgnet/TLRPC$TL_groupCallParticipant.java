package org.telegram.tgnet;

/** One participant of a group call: who, its audio source, mute flags, volume, video endpoint. */
public class TLRPC$TL_groupCallParticipant extends TLObject {
    public long peer_id;
    public int source;
    public boolean self;
    public boolean muted;
    public boolean can_self_unmute;
    public boolean left;
    public int volume;
    public String video_endpoint;
}
