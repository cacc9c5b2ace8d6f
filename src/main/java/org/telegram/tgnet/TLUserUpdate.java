package org.telegram.tgnet;

/** An update the server pushes to the app about a user (base of the TL_updateUser... types). */
public class TLUserUpdate extends TLObject {
    public long user_id;
}
