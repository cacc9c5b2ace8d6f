package org.telegram.messenger.voip;

/**
 * Captures the string, then the int; the handler takes them in the same order as the constructor.
 */
public final class VideoEndpointTask implements Runnable {
    public final VoIPService service;
    public final String endpoint;
    public final int index;

    public VideoEndpointTask(VoIPService service, String endpoint, int index) {
        this.service = service;
        this.endpoint = endpoint;
        this.index = index;
    }

    @Override
    public final void run() {
        VoIPService.onVideoEndpoint(this.service, this.endpoint, this.index);
    }
}
