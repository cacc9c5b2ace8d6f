package org.telegram.tgnet;


/** Asks for the dialogs of the account. */
public class TLRPC$TL_messages_getDialogs extends TLObject {
    public int limit;
}
