package org.telegram.tgnet;

import java.util.ArrayList;

/** Answer: participants of a group call. */
public class TLRPC$TL_phone_groupParticipants extends TLObject {
    public ArrayList<TLRPC$TL_groupCallParticipant> participants = new ArrayList<>();
}
