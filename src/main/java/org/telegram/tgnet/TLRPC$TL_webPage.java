package org.telegram.tgnet;

import java.util.ArrayList;

/** A web page in readable form: its address, title and paragraphs. */
public class TLRPC$TL_webPage extends TLObject {
    public String url;
    public String title;
    public ArrayList<String> paragraphs = new ArrayList<>();
}
