package org.telegram.tgnet;

/** Asks the server for the page of a bot's web app, opened with a start parameter. */
public class TLRPC$TL_messages_requestAppWebView extends TLObject {
    public long bot_id;
    public long app_id;
    public String start_param;
}
