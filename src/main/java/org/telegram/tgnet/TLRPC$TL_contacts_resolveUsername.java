package org.telegram.tgnet;


/** Asks who has a user name. */
public class TLRPC$TL_contacts_resolveUsername extends TLObject {
    public String username;
}
