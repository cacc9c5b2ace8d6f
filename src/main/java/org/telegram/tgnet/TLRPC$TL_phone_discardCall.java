package org.telegram.tgnet;

/** Request: end a private call (hang up, decline, missed or busy). */
public class TLRPC$TL_phone_discardCall extends TLObject {
    public static final String REASON_HANGUP = "hangup";
    public static final String REASON_BUSY = "busy";
    public static final String REASON_MISSED = "missed";
    public static final String REASON_DISCONNECT = "disconnect";
    public long id;
    public String reason;
}
