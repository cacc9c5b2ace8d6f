/*
 * Listener that passes each signal-bar count update to the instance method onSignalBarCountChanged
 * of the service it was built with.
 */
package org.telegram.messenger.voip;

public final class SignalBarsListener implements Instance.OnSignalBarsUpdatedListener {
    public final VoIPService service;

    public SignalBarsListener(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void onSignalBarsUpdated(int count) {
        this.service.onSignalBarCountChanged(count);
    }
}
