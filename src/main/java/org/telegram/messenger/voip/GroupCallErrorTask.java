package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Pairs the service with one error, which is passed unchanged to handleGroupCallError when run.
 */
public final class GroupCallErrorTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_error error;

    public GroupCallErrorTask(VoIPService service, TLRPC$TL_error error) {
        this.service = service;
        this.error = error;
    }

    @Override
    public final void run() {
        VoIPService.handleGroupCallError(this.service, this.error);
    }
}
