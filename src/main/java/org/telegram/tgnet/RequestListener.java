package org.telegram.tgnet;

/** Hears a request's result, or its error. */
public interface RequestListener {
    void onComplete(Object result);

    void onError(TLRPC$TL_error error);
}
