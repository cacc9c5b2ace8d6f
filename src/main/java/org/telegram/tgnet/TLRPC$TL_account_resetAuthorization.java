package org.telegram.tgnet;

/** Asks the server to end the session with this hash. */
public class TLRPC$TL_account_resetAuthorization extends TLObject {
    public long hash;
}
