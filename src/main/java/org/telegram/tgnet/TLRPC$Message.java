package org.telegram.tgnet;

/** A message of a chat: its id, the chat (dialog) it is in, the sender, date (unix seconds) and text. */
public class TLRPC$Message extends TLObject {
    public int id;
    public long dialog_id;
    public long from_id;
    public int date;
    public String message;
}
