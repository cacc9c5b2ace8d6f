package org.telegram.messenger.voip;

import java.util.ArrayList;

import org.telegram.messenger.ChatObject;

/**
 * The int array is held by reference, not copied, so changes made to it before onLoad fires are
 * seen by the handler.
 */
public final class ParticipantsLoadListener implements ChatObject.Call.OnParticipantsLoad {
    public final long id;
    public final VoIPService service;
    public final int[] values;

    public ParticipantsLoadListener(VoIPService service, long id, int[] values) {
        this.service = service;
        this.id = id;
        this.values = values;
    }

    @Override
    public final void onLoad(ArrayList list) {
        VoIPService.onParticipantsLoaded(this.service, this.id, this.values, list);
    }
}
