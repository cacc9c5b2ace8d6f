package org.telegram.tgnet;

/** Receives the server's answer to one request: the response, or the error. */
public interface RequestDelegate {
    void run(TLObject response, TLRPC$TL_error error);
}
