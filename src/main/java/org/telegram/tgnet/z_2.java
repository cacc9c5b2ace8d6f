package org.telegram.tgnet;

/** A request callback's own error handling: the error goes on as a result with no response. */
public class z_2 {
    public static void b(a0_2 callback, TLRPC$TL_error error) {
        callback.onComplete(new android.util.Pair<>(null, error));
    }
}
