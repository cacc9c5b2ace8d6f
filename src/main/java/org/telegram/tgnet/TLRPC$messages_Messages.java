package org.telegram.tgnet;

import java.util.ArrayList;

/** A list of messages the server answers with, and how many matched in all. */
public class TLRPC$messages_Messages extends TLObject {
    public ArrayList<TLMessage> messages = new ArrayList<>();
    public int count;
}
