package org.telegram.tgnet;

import java.util.ArrayList;

/** Request: which of the given own audio sources the server still knows in the call. */
public class TLRPC$TL_phone_checkGroupCall extends TLObject {
    public long call_id;
    public ArrayList<Integer> sources = new ArrayList<>();
}
