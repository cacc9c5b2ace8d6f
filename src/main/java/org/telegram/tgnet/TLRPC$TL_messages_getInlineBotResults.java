package org.telegram.tgnet;

/** messages.getInlineBotResults: the places bot's results for the query near geo_point. */
public class TLRPC$TL_messages_getInlineBotResults extends TLObject {
    public String query;
    public TLRPC$TL_inputGeoPoint geo_point;
}
