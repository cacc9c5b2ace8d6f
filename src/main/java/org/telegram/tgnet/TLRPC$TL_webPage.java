package org.telegram.tgnet;

import java.util.ArrayList;

/** A web page: its url, site name, title and description as a preview, and its paragraphs in readable form. */
public class TLRPC$TL_webPage extends TLObject {
    public String url;
    public String site_name;
    public String title;
    public String description;
    public ArrayList<String> paragraphs = new ArrayList<>();
}
