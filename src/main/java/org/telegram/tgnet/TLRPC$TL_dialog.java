package org.telegram.tgnet;

/** One dialog of the account and the kind of its peer. */
public class TLRPC$TL_dialog extends TLObject {
    /** A user id, or minus a chat id. */
    public long id;
    /** 0 for the main list, 1 for the archive. */
    public int folder_id;
    /** The peer is a bot. */
    public boolean bot;
    /** The dialog is a secret chat. */
    public boolean secret;
    /** The peer is a channel (else a group, when id is negative). */
    public boolean broadcast;
    /** The account created the group or channel. */
    public boolean creator;
    /** The account is an admin of the group or channel. */
    public boolean admin;
}
