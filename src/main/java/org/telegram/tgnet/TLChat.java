package org.telegram.tgnet;

/** A group or channel. */
public class TLChat extends TLObject {
    public long id;
    public String title;
    public String username;
    public boolean broadcast;
    /** A channel's discussion group, 0 if none. */
    public long linked_chat_id;
    /** The channel a group moved to, or null. */
    public TLRPC$InputChannel migrated_to;
    public boolean left;
    /** 0: no slow mode. */
    public int slowmode_seconds;
}
