/*
 * Runnable that keeps a VoIPService and a TLRPC$TL_updateGroupCall from construction and, when
 * run, hands both to the static VoIPService.onGroupCallUpdate.
 */
package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_updateGroupCall;

public final class GroupCallUpdateTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_updateGroupCall update;

    public GroupCallUpdateTask(VoIPService service, TLRPC$TL_updateGroupCall update) {
        this.service = service;
        this.update = update;
    }

    @Override
    public final void run() {
        VoIPService.onGroupCallUpdate(this.service, this.update);
    }
}
