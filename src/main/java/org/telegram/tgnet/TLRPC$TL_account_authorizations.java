/*
 * Sessions as TLRPC$TL_authorization entries; the list starts empty, not null.
 */
package org.telegram.tgnet;

import java.util.ArrayList;

/** The account's logged-in sessions. */
public class TLRPC$TL_account_authorizations extends TLObject {
    public ArrayList<TLRPC$TL_authorization> authorizations = new ArrayList<>();
}
