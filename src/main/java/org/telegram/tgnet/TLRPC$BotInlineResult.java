package org.telegram.tgnet;

/** One result of an inline bot query: for places, the place's name and its address. */
public class TLRPC$BotInlineResult extends TLObject {
    public String id;
    public String title;
    public String description;
}
