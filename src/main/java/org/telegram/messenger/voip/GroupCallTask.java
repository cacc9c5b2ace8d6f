/*
 * Runnable that binds a VoIPService to a TLGroupCall at construction and delivers the pair to the
 * static VoIPService.onGroupCall when run.
 */
package org.telegram.messenger.voip;

import org.telegram.tgnet.TLGroupCall;

public final class GroupCallTask implements Runnable {
    public final VoIPService service;
    public final TLGroupCall groupCall;

    public GroupCallTask(VoIPService service, TLGroupCall groupCall) {
        this.service = service;
        this.groupCall = groupCall;
    }

    @Override
    public final void run() {
        VoIPService.onGroupCall(this.service, this.groupCall);
    }
}
