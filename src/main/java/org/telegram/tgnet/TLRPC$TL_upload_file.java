package org.telegram.tgnet;

/** Answer: the bytes of a file or stream part. */
public class TLRPC$TL_upload_file extends TLObject {
    public byte[] bytes;
}
