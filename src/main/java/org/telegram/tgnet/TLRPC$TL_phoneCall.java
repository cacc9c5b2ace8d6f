package org.telegram.tgnet;

/** A private call as the server holds it; also the update pushed when it changes. */
public class TLRPC$TL_phoneCall extends TLObject {
    public static final int STATE_REQUESTED = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_ACCEPTED = 2;
    public static final int STATE_ACTIVE = 3;
    public static final int STATE_DISCARDED = 4;
    public long id;
    public long admin_id;
    public long participant_id;
    public int state;
    public boolean video;
    public byte[] g_a_hash;
    public byte[] g_a_or_b;
    public long key_fingerprint;
    public String reason;
}
