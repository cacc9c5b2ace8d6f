/*
 * Video-sources callback that passes its stored VoIPService and int, then the long time and the
 * int array reference it receives, to VoIPService.onVideoSourcesRequest.
 */
package org.telegram.messenger.voip;

public final class VideoSourcesTask implements NativeInstance.VideoSourcesCallback {
    public final VoIPService service;
    public final int index;

    public VideoSourcesTask(VoIPService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run(long time, int[] sources) {
        VoIPService.onVideoSourcesRequest(this.service, this.index, time, sources);
    }
}
