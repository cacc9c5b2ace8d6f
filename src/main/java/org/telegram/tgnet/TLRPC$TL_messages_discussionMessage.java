package org.telegram.tgnet;


import java.util.ArrayList;

/** The discussion of a post: its first message in the discussion group, and the group. */
public class TLRPC$TL_messages_discussionMessage extends TLObject {
    public ArrayList<TLMessage> messages = new ArrayList<>();
    public ArrayList<TLChat> chats = new ArrayList<>();
}
