package org.telegram.tgnet;

/** A link preview as message media. */
public class TLRPC$TL_messageMediaWebPage extends TLRPC$MessageMedia {
    public TLRPC$TL_webPage webpage;
}
