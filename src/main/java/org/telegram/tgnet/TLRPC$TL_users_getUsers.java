package org.telegram.tgnet;

import java.util.ArrayList;

/** Asks users by id; id 0 stands for the account's own user. The answer is a TLRPC$TL_contacts_found. */
public class TLRPC$TL_users_getUsers extends TLObject {
    public ArrayList<Long> id = new ArrayList<>();
}
