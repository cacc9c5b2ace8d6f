package org.telegram.messenger.voip;

/**
 * Unlike CallStateListener, this adds an int fixed at construction and calls a static handler.
 */
public final class StateUpdatedListenerB implements Instance.OnStateUpdatedListener {
    public final int value;
    public final VoIPService service;

    public StateUpdatedListenerB(VoIPService service, int value) {
        this.service = service;
        this.value = value;
    }

    @Override
    public final void onStateUpdated(int state, boolean inTransition) {
        VoIPService.onIndexedStateUpdated(this.service, this.value, state, inTransition);
    }
}
