/*
 * Contacts as TLUser entries; the users list starts empty, not null.
 */
package org.telegram.tgnet;

import java.util.ArrayList;

/** The account's contacts. */
public class TLRPC$TL_contacts_contacts extends TLObject {
    public ArrayList<TLUser> users = new ArrayList<>();
}
