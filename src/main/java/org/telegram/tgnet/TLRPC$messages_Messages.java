package org.telegram.tgnet;

import java.util.ArrayList;

/** A list of messages the server answers with, and how many matched in all. */
public class TLRPC$messages_Messages extends TLObject {
    public ArrayList<TLRPC$Message> messages = new ArrayList<>();
    public int count;
}
