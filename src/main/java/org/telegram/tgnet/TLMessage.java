package org.telegram.tgnet;


import java.util.ArrayList;

/** A message of a chat. */
public class TLMessage extends TLObject {
    public int id;
    /** A user id, or minus the chat id. */
    public long dialog_id;
    /** Minus the chat id for a channel post. */
    public long from_id;
    public boolean out;
    /** Join, pin...: shown as an action row. */
    public boolean service;
    public String message = "";
    /** The date, in seconds. */
    public int date;
    public TLRPC$MessageMedia media;
    public TLObject reply_markup;
    public ArrayList<TLReactionItem> reactions = new ArrayList<>();
    /** The forwarded message's origin (0: not forwarded). */
    public long fwd_from_id;
    public int fwd_from_msg_id;
    /** A channel post's comment count. */
    public int replies = -1;
    public int views;
}
