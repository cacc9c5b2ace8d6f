package org.telegram.tgnet;

/** Asks the account's contacts; the answer is a TLRPC$TL_contacts_contacts. */
public class TLRPC$TL_contacts_getContacts extends TLObject {
}
