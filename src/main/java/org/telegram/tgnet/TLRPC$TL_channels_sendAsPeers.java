package org.telegram.tgnet;

/** The peers (the user, or chats as minus their id) the user may send as, with those chats. */
public class TLRPC$TL_channels_sendAsPeers extends TLObject {
    public java.util.ArrayList<Long> peers = new java.util.ArrayList<>();
    public java.util.ArrayList<TLChat> chats = new java.util.ArrayList<>();
}
