package org.telegram.tgnet;


import java.util.ArrayList;

/** Messages, with the users and chats they name. */
public class TLRPC$TL_messages_messages extends TLObject {
    public ArrayList<TLMessage> messages = new ArrayList<>();
    public ArrayList<TLChat> chats = new ArrayList<>();
    public ArrayList<TLUser> users = new ArrayList<>();
}
