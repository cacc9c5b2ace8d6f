package org.telegram.tgnet;

/** The server's "done". */
public class TLRPC$TL_boolTrue extends TLObject {
}
