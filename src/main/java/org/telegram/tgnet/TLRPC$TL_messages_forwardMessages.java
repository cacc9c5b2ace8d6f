package org.telegram.tgnet;


import java.util.ArrayList;

/** Forwards messages of one dialog to another. */
public class TLRPC$TL_messages_forwardMessages extends TLObject {
    public long from_peer;
    public ArrayList<Integer> id = new ArrayList<>();
    public long to_peer;
}
