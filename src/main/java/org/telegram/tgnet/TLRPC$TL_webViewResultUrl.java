package org.telegram.tgnet;

/** The address of a web app's page. */
public class TLRPC$TL_webViewResultUrl extends TLObject {
    public String url;
}
