package org.telegram.tgnet;

import java.util.ArrayList;

/** Asks the view counts of messages of a channel; the account's view is counted first. */
public class TLRPC$TL_messages_getMessagesViews extends TLObject {
    public long peerId;
    public ArrayList<Integer> id = new ArrayList<>();
}
