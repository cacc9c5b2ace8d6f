package org.telegram.messenger.voip;

/**
 * Unlike CallStateListener, this adds an int fixed at construction and calls a static handler.
 */
public final class GroupStateListener implements Instance.OnStateUpdatedListener {
    public final int index;
    public final VoIPService service;

    public GroupStateListener(VoIPService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void onStateUpdated(int state, boolean inTransition) {
        VoIPService.onIndexedStateUpdated(this.service, this.index, state, inTransition);
    }
}
