package org.telegram.tgnet;

/** Asks the server for the account's logged-in sessions. */
public class TLRPC$TL_account_getAuthorizations extends TLObject {
}
