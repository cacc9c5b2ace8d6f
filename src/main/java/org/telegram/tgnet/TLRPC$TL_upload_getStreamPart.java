package org.telegram.tgnet;

/** Request: one part of a group call stream, by its start time (ms), length, video channel and quality. */
public class TLRPC$TL_upload_getStreamPart extends TLObject {
    public long call_id;
    public long time_ms;
    public long duration;
    public int video_channel;
    public int video_quality;
}
