package org.telegram.tgnet;

/** Update: a private call changed (requested, accepted, confirmed, discarded). */
public class TLRPC$TL_updatePhoneCall extends TLObject {
    public TLRPC$TL_phoneCall phone_call;
}
