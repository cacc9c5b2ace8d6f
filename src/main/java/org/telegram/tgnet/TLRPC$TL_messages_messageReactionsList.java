package org.telegram.tgnet;


import java.util.ArrayList;

/** The users who reacted with one reaction. */
public class TLRPC$TL_messages_messageReactionsList extends TLObject {
    public int count;
    public ArrayList<TLUser> users = new ArrayList<>();
}
