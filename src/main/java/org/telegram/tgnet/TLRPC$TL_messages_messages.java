package org.telegram.tgnet;

import java.util.ArrayList;

/** A list of messages, newest first. */
public class TLRPC$TL_messages_messages extends TLObject {
    public ArrayList<TLRPC$TL_message> messages = new ArrayList<>();
}
