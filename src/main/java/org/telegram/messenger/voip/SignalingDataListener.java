/*
 * Listener that hands each signaling byte array unchanged to the instance method onSignalingData
 * of the stored service.
 */
package org.telegram.messenger.voip;

public final class SignalingDataListener implements Instance.OnSignalingDataListener {
    public final VoIPService service;

    public SignalingDataListener(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void onSignalingData(byte[] data) {
        this.service.onSignalingData(data);
    }
}
