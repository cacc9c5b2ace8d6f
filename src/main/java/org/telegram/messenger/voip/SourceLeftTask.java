package org.telegram.messenger.voip;

/**
 * The int is captured when the task is built, not read when it runs.
 */
public final class SourceLeftTask implements Runnable {
    public final VoIPService service;
    public final int source;

    public SourceLeftTask(VoIPService service, int source) {
        this.service = service;
        this.source = source;
    }

    @Override
    public final void run() {
        VoIPService.removeSource(this.service, this.source);
    }
}
