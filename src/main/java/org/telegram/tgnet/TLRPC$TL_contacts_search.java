package org.telegram.tgnet;

/** Asks the server for a page of the users whose name or username holds the query. */
public class TLRPC$TL_contacts_search extends TLObject {
    public String q;
    public int offset;
    public int limit;
}
