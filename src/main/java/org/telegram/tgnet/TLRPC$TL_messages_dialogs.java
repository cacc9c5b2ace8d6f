package org.telegram.tgnet;

import java.util.ArrayList;

/** The account's dialogs. */
public class TLRPC$TL_messages_dialogs extends TLObject {
    public ArrayList<TLRPC$TL_dialog> dialogs = new ArrayList<>();
}
