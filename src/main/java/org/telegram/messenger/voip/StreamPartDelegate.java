package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegateTimestamp;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Two values are fixed at construction, an int and a long. They go ahead of the response, the
 * error and the responseTime passed in by the callback. The stored long and responseTime are
 * separate values, and both reach onStreamPartReply in that order.
 */
public final class StreamPartDelegate implements RequestDelegateTimestamp {
    public final VoIPService service;
    public final int index;
    public final long timestamp;

    public StreamPartDelegate(VoIPService service, int index, long timestamp) {
        this.service = service;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error, long responseTime) {
        VoIPService.onStreamPartReply(this.service, this.index, this.timestamp, response, error, responseTime);
    }
}
