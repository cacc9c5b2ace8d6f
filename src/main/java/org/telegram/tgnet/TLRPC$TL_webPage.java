package org.telegram.tgnet;

/** The preview of a web page: its url, site name, title and description. */
public class TLRPC$TL_webPage extends TLObject {
    public String url;
    public String site_name;
    public String title;
    public String description;
}
