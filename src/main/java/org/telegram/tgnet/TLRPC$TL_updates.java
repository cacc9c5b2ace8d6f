package org.telegram.tgnet;

import java.util.ArrayList;

/** The server's answer to a change: the updates and the chats and users they name. */
public class TLRPC$TL_updates extends TLObject {
    public ArrayList<TLObject> updates = new ArrayList<>();
    public ArrayList<TLChat> chats = new ArrayList<>();
    public ArrayList<g5_2> users = new ArrayList<>();
}
