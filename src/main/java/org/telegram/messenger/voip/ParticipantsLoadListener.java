/*
 * Participant-load callback that forwards the loaded list to the static
 * VoIPService.onParticipantsLoaded, along with the service, a long task id and an int array, all
 * fixed at construction.
 */
package org.telegram.messenger.voip;

import java.util.ArrayList;

import org.telegram.messenger.ChatObject;

public final class ParticipantsLoadListener implements ChatObject.Call.OnParticipantsLoad {
    public final long taskId;
    public final VoIPService service;
    public final int[] sources;

    public ParticipantsLoadListener(VoIPService service, long taskId, int[] sources) {
        this.service = service;
        this.taskId = taskId;
        this.sources = sources;
    }

    @Override
    public final void onLoad(ArrayList list) {
        VoIPService.onParticipantsLoaded(this.service, this.taskId, this.sources, list);
    }
}
