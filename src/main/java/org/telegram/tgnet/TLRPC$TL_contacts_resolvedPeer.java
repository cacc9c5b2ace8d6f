package org.telegram.tgnet;

import java.util.ArrayList;

/** The chat or user found for a username. */
public class TLRPC$TL_contacts_resolvedPeer extends TLObject {
    public ArrayList<v0_2> chats = new ArrayList<>();
    public ArrayList<g5_2> users = new ArrayList<>();
}
