package org.telegram.tgnet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Little-endian writer and reader of ints and strings, as stored values keep them. */
public class SerializedData {

    private ByteArrayOutputStream outbuf;
    private DataOutputStream out;
    private DataInputStream in;

    public SerializedData() {
        outbuf = new ByteArrayOutputStream();
        out = new DataOutputStream(outbuf);
    }

    public SerializedData(byte[] data) {
        in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public void writeInt32(int x) {
        try {
            out.writeInt(Integer.reverseBytes(x));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** As its UTF-8 length and bytes. */
    public void writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeInt32(bytes.length);
        try {
            out.write(bytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int readInt32(boolean exception) {
        try {
            return Integer.reverseBytes(in.readInt());
        } catch (IOException e) {
            if (exception) {
                throw new RuntimeException("read int32 error", e);
            }
            return 0;
        }
    }

    public String readString(boolean exception) {
        try {
            int length = readInt32(true);
            byte[] bytes = new byte[length];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            if (exception) {
                throw new RuntimeException("read string error", e);
            }
            return null;
        }
    }

    public byte[] d() {
        return outbuf.toByteArray();
    }
}
