package org.telegram.messenger.voip;

/**
 * audioState and videoState keep constructor order in the call, so swapping arguments at a call site
 * silently swaps them.
 */
public final class RemoteMediaStateTask implements Runnable {
    public final int videoState;
    public final VoIPService service;
    public final int audioState;

    public RemoteMediaStateTask(VoIPService service, int audioState, int videoState) {
        this.service = service;
        this.audioState = audioState;
        this.videoState = videoState;
    }

    @Override
    public final void run() {
        VoIPService.applyRemoteMediaState(this.service, this.audioState, this.videoState);
    }
}
