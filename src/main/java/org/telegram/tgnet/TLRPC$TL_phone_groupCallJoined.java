package org.telegram.tgnet;

/** Answer to joinGroupCall: the server's transport payload for the engine. */
public class TLRPC$TL_phone_groupCallJoined extends TLObject {
    public String params;
}
