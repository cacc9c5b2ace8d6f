package org.telegram.tgnet;

/** Sets the account's own first and last name; the server answers with the user. */
public class TLRPC$TL_account_updateProfile extends TLObject {
    public String first_name;
    public String last_name;
}
