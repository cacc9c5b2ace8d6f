package org.telegram.tgnet;

/** Answer of a request that only succeeds. */
public class TLRPC$TL_boolTrue extends TLObject {
}
