package org.telegram.messenger.voip;

/**
 * Forwards state and transition flag unchanged to the service's instance method.
 */
public final class CallStateListener implements Instance.OnStateUpdatedListener {
    public final VoIPService service;

    public CallStateListener(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void onStateUpdated(int state, boolean inTransition) {
        this.service.onConnectionStateChanged(state, inTransition);
    }
}
