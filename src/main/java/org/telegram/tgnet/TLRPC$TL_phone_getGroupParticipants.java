package org.telegram.tgnet;

import java.util.ArrayList;

/** Request: participants of a group call, all of them or those with the given audio sources. */
public class TLRPC$TL_phone_getGroupParticipants extends TLObject {
    public long call_id;
    public ArrayList<Integer> sources = new ArrayList<>();
}
