package org.telegram.tgnet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Little-endian writer and reader of ints and strings, as stored values keep them. */
public class SerializedData {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteBuffer in;

    public SerializedData() {
    }

    public SerializedData(byte[] data) {
        in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void writeInt32(int x) {
        for (int shift = 0; shift < 32; shift += 8) {
            out.write(x >> shift);
        }
    }

    /** As its UTF-8 length and bytes. */
    public void writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeInt32(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /** 0 past the end. */
    public int readInt32(boolean exception) {
        return in.remaining() >= 4 ? in.getInt() : 0;
    }

    /** null past the end. */
    public String readString(boolean exception) {
        try {
            byte[] bytes = new byte[in.getInt()];
            in.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
