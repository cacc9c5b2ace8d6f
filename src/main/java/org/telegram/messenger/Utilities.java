/*
 * Holds callback interfaces, a shared search queue and hex conversion of bytes.
 */
package org.telegram.messenger;

import java.util.HexFormat;

/** Shared queues and byte helpers. */
public class Utilities {

    public interface Callback<T> {
        void run(T arg);
    }

    public interface Callback2<T, T2> {
        void run(T arg, T2 arg2);
    }

    public static volatile DispatchQueue searchQueue = new DispatchQueue("searchQueue");

    public static String bytesToHex(byte[] bytes) {
        // Upper-case output, so bytes 0x0a 0xff give "0AFF".
        return HexFormat.of().withUpperCase().formatHex(bytes);
    }

    public static byte[] hexToBytes(String hex) {
        // HexFormat accepts either case and throws IllegalArgumentException on odd length or
        // non-hex characters.
        return HexFormat.of().parseHex(hex);
    }
}
