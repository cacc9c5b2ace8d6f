package org.telegram.tgnet;


import java.util.ArrayList;

/** The user or chat with a user name: peer is its dialog id. */
public class TLRPC$TL_contacts_resolvedPeer extends TLObject {
    public long peer;
    public ArrayList<TLChat> chats = new ArrayList<>();
    public ArrayList<TLUser> users = new ArrayList<>();
}
