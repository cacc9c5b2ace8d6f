package org.telegram.tgnet;

import java.util.ArrayList;

/** Users found or asked for (a page of them), and how many there are in all. */
public class TLRPC$TL_contacts_found extends TLObject {
    public ArrayList<TLUser> users = new ArrayList<>();
    public int count;
}
