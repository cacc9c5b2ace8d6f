package org.telegram.tgnet;

import java.util.ArrayList;

/** A page of the users found, and how many were found in all. */
public class TLRPC$TL_contacts_found extends TLObject {
    public ArrayList<g5_2> users = new ArrayList<>();
    public int count;
}
