package org.telegram.tgnet;

import java.util.ArrayList;

/** Update: participants of a group call joined, left or changed. */
public class TLRPC$TL_updateGroupCallParticipants extends TLObject {
    public long call_id;
    public ArrayList<TLRPC$TL_groupCallParticipant> participants = new ArrayList<>();
}
