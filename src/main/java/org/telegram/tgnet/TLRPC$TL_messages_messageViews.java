package org.telegram.tgnet;

import java.util.ArrayList;

/** View counts, in the order of the asked message ids. */
public class TLRPC$TL_messages_messageViews extends TLObject {
    public ArrayList<Integer> views = new ArrayList<>();
}
