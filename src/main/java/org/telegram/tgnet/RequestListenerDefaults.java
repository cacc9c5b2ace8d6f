package org.telegram.tgnet;

/** A request listener's own error handling: the error goes on as a result with no response. */
public class RequestListenerDefaults {
    public static void onError(RequestListener callback, TLRPC$TL_error error) {
        callback.onComplete(new android.util.Pair<>(null, error));
    }
}
