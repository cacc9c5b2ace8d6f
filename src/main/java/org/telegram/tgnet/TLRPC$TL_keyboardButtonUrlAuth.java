package org.telegram.tgnet;


/** A button that opens a url, asking a bot to log the user in to its site first. */
public class TLRPC$TL_keyboardButtonUrlAuth extends TLObject {
    public String text;
    public String url;
    public int button_id;
    /** The bot that logs the user in. */
    public long bot_id;
}
