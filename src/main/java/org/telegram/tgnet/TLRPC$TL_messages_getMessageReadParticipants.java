package org.telegram.tgnet;

/** Asks which members of a group have read a message; answers the users. */
public class TLRPC$TL_messages_getMessageReadParticipants extends TLObject {
    public long peer;
    public int msg_id;
}
