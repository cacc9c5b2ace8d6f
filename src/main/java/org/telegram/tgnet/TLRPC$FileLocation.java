package org.telegram.tgnet;


/** Where a file is stored on the server. */
public class TLRPC$FileLocation extends TLObject {
}
