package org.telegram.tgnet;


import java.util.ArrayList;

/** A message of a chat: id, dialog, sender, text, date (d), media, reply markup (q), reactions and forward origin. */
public class TLMessage extends TLObject {
    public int id;
    /** The dialog the message is in: a user id, or minus the chat id. */
    public long dialog_id;
    /** The sender: a user id, or minus the chat id for a channel post. */
    public long from_id;
    public boolean out;
    /** A service message (join, pin, ...), shown as an action row. */
    public boolean service;
    public String message = "";
    /** The date, in seconds. */
    public int d;
    public TLRPC$MessageMedia media;
    /** The reply markup; a TLRPC$TL_replyInlineMarkup holds buttons under the message. */
    public TLObject q;
    public ArrayList<TLReactionItem> reactions = new ArrayList<>();
    /** Where a forwarded message came from: its dialog and message id (0 when not forwarded). */
    public long fwd_from_id;
    public int fwd_from_msg_id;
    /** A channel post with comments: the number of comments in its discussion. */
    public int replies = -1;
    public int views;
}
