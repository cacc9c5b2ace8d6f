package org.telegram.tgnet;

import java.util.ArrayList;

/** The results of an inline bot query. */
public class TLRPC$messages_BotResults extends TLObject {
    public ArrayList<TLRPC$BotInlineResult> results = new ArrayList<>();
}
