package org.telegram.tgnet;

/** A channel's full info: the channel as the account sees it, with its member count and description. */
public class TLRPC$TL_messages_chatFull extends TLObject {
    public TLChat chat;
    public String about;
}
