/*
 * MediaPlayer prepared listener that forwards the prepared player, together with the stored
 * service, to the static VoIPService.onMediaPlayerPrepared.
 */
package org.telegram.messenger.voip;

import android.media.MediaPlayer;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VoIPService service;

    public MediaPlayerPreparedListener(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        VoIPService.onMediaPlayerPrepared(this.service, player);
    }
}
