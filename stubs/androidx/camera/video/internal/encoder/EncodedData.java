/*
 * Wraps a plain byte array, unlike CameraX, whose encoded data sits in a MediaCodec output buffer.
 */
package androidx.camera.video.internal.encoder;

import android.media.MediaCodec;
import java.nio.ByteBuffer;

/** Camera library replacement: one encoded frame or audio chunk with its timing. */
public final class EncodedData {
    private final ByteBuffer mData;
    private final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

    public EncodedData(byte[] data, long presentationTimeUs, boolean keyFrame) {
        mData = ByteBuffer.wrap(data);
        mBufferInfo.set(0, data.length, presentationTimeUs, keyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
    }

    public ByteBuffer getByteBuffer() {
        return mData;
    }

    public MediaCodec.BufferInfo getBufferInfo() {
        return mBufferInfo;
    }

    public long size() {
        return mBufferInfo.size;
    }

    public long getPresentationTimeUs() {
        return mBufferInfo.presentationTimeUs;
    }

    public boolean isKeyFrame() {
        return (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
    }
}
