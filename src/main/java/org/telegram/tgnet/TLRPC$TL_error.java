package org.telegram.tgnet;

/** The server's error answer to a request. */
public class TLRPC$TL_error extends TLObject {
    public int code;
    public String text;

    public TLRPC$TL_error(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
