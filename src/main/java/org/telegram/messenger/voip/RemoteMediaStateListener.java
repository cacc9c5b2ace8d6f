/*
 * Listener that forwards each remote media state update, audio state then video state, to the
 * static VoIPService.onRemoteMediaStateUpdated along with the stored service.
 */
package org.telegram.messenger.voip;

public final class RemoteMediaStateListener implements Instance.OnRemoteMediaStateUpdatedListener {
    public final VoIPService service;

    public RemoteMediaStateListener(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void onMediaStateUpdated(int audioState, int videoState) {
        VoIPService.onRemoteMediaStateUpdated(this.service, audioState, videoState);
    }
}
