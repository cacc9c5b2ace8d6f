package org.telegram.tgnet;


import java.util.ArrayList;

/** Deletes messages of a dialog. */
public class TLRPC$TL_messages_deleteMessages extends TLObject {
    public long peer;
    public ArrayList<Integer> id = new ArrayList<>();
}
