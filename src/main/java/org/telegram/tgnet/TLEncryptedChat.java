package org.telegram.tgnet;


/** A secret chat: its id, and the user on the other side. */
public class TLEncryptedChat extends TLObject {
    public int id;
    public long user_id;
}
