package org.telegram.tgnet;

/** Asks for the peers the user may send messages as in a chat. */
public class TLRPC$TL_channels_getSendAs extends TLObject {
    public long peer;
}
