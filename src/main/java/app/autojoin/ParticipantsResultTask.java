/*
 * Carries an error and a response object, together with the task they belong to, into
 * ParticipantsLoadTask.handleResult, so a request result can be posted to another thread and
 * handled there.
 */
package app.autojoin;

import org.telegram.tgnet.TLRPC$TL_error;

/** Runnable that hands a response to ParticipantsLoadTask. */
public final class ParticipantsResultTask implements Runnable {
    public final ParticipantsLoadTask owner;
    public final TLRPC$TL_error error;
    public final org.telegram.tgnet.TLObject response;

    public ParticipantsResultTask(ParticipantsLoadTask owner, TLRPC$TL_error error, org.telegram.tgnet.TLObject response) {
        this.owner = owner;
        this.error = error;
        this.response = response;
    }

    @Override
    public final void run() {
        ParticipantsLoadTask.handleResult(owner, error, response);
    }
}
