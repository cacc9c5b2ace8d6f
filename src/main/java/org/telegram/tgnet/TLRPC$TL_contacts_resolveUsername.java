package org.telegram.tgnet;

/** Finds the chat or user with a username; the answer is a TLRPC$TL_contacts_resolvedPeer. */
public class TLRPC$TL_contacts_resolveUsername extends TLObject {
    public String username;
}
