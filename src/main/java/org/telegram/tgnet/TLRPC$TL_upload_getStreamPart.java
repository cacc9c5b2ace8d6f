package org.telegram.tgnet;

/** Request: one part of a group call stream, by its start time (ms) and length. */
public class TLRPC$TL_upload_getStreamPart extends TLObject {
    public long call_id;
    public long time_ms;
    public long duration;
}
