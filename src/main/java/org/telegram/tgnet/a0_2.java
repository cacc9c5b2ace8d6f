package org.telegram.tgnet;

/** Hears a request's result, or its error. */
public interface a0_2 {
    void onComplete(Object result);

    void onError(TLRPC$TL_error error);
}
