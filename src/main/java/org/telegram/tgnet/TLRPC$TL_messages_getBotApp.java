package org.telegram.tgnet;

/** Asks the server for a bot's web app by its short name. */
public class TLRPC$TL_messages_getBotApp extends TLObject {
    public long bot_id;
    public String short_name;
}
