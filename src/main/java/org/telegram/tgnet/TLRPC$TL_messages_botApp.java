package org.telegram.tgnet;

/** A bot's web app: its id, short name and title. */
public class TLRPC$TL_messages_botApp extends TLObject {
    public long id;
    public long bot_id;
    public String short_name;
    public String title;
    public String url;
}
