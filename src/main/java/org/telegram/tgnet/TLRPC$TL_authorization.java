package org.telegram.tgnet;

/** One logged-in session of the account: its hash, device and app. */
public class TLRPC$TL_authorization extends TLObject {
    public long hash;
    public boolean current;
    /** A new login the user has not confirmed yet. */
    public boolean unconfirmed;
    public String device_model;
    public String app_name;
}
