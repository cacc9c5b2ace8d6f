package org.telegram.tgnet;


/** A group or channel: id, title, username, whether it is a channel, its discussion group and (N) the chat it moved to. */
public class TLChat extends TLObject {
    public long id;
    public String title;
    public String username;
    public boolean broadcast;
    /** The discussion group of a channel, 0 if none. */
    public long linked_chat_id;
    /** The channel a group migrated to, or null. */
    public TLRPC$InputChannel N;
    /** The account is not a member; and how many members it has. */
    public boolean left;
    public int participantsCount;
    /** Seconds a member waits between messages, 0 for no slow mode. */
    public int slowmode_seconds;
    /** Whether members may not send link previews. */
    public boolean embed_links_banned;
}
