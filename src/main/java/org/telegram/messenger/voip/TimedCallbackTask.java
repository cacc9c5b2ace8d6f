package org.telegram.messenger.voip;

import org.telegram.tgnet.RequestDelegateTimestamp;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Two values are fixed at construction, an int and a long. They go ahead of the response, the
 * error and the responseTime passed in by the callback. The stored long and responseTime are
 * separate values, and both reach onTimedResponse in that order.
 */
public final class TimedCallbackTask implements RequestDelegateTimestamp {
    public final VoIPService service;
    public final int value;
    public final long time;

    public TimedCallbackTask(VoIPService service, int value, long time) {
        this.service = service;
        this.value = value;
        this.time = time;
    }

    @Override
    public final void run(TLObject response, TLRPC$TL_error error, long responseTime) {
        VoIPService.onTimedResponse(this.service, this.value, this.time, response, error, responseTime);
    }
}
