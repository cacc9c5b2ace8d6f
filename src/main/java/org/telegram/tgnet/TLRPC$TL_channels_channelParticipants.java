package org.telegram.tgnet;

import java.util.ArrayList;

/** A page of a channel's members and their total count. */
public class TLRPC$TL_channels_channelParticipants extends TLObject {
    public int count;
    public ArrayList<g5_2> users = new ArrayList<>();
}
