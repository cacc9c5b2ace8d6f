package org.telegram.tgnet;

/** Receives the server's answer to one request together with the time the answer was made. */
public interface RequestDelegateTimestamp {
    void run(TLObject response, TLRPC$TL_error error, long responseTime);
}
