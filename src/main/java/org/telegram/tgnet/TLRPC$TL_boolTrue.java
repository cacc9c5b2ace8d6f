package org.telegram.tgnet;

/** The server's plain "done" answer. */
public class TLRPC$TL_boolTrue extends TLObject {
}
