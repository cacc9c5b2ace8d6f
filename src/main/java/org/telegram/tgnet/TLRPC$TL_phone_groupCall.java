package org.telegram.tgnet;

import java.util.ArrayList;

/** Answer: a group call with its participants. */
public class TLRPC$TL_phone_groupCall extends TLObject {
    public TLGroupCall call;
    public ArrayList<TLRPC$TL_groupCallParticipant> participants = new ArrayList<>();
}
