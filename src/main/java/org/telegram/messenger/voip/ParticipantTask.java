/*
 * Runnable that captures a VoIPService and one TLRPC$TL_groupCallParticipant, then passes them in
 * that order to VoIPService.onParticipantUpdate when run; neither final field changes after
 * construction.
 */
package org.telegram.messenger.voip;

import org.telegram.tgnet.TLRPC$TL_groupCallParticipant;

public final class ParticipantTask implements Runnable {
    public final VoIPService service;
    public final TLRPC$TL_groupCallParticipant participant;

    public ParticipantTask(VoIPService service, TLRPC$TL_groupCallParticipant participant) {
        this.service = service;
        this.participant = participant;
    }

    @Override
    public final void run() {
        VoIPService.onParticipantUpdate(this.service, this.participant);
    }
}
