package org.telegram.tgnet;

/** One dialog of the account and the kind of its peer. */
public class TLRPC$TL_dialog extends TLObject {
    /** A user id, or minus a chat id. */
    public long id;
    /** 0 the main list, 1 the archive. */
    public int folder_id;
    public boolean bot;
    public boolean secret;
    /** Else a group, when id is negative. */
    public boolean broadcast;
    public boolean creator;
    public boolean admin;
}
