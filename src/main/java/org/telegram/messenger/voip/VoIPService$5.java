package org.telegram.messenger.voip;

import org.webrtc.VideoSink;

/** Attaches a renderer to a remote video of the running call, on the UI thread. */
public class VoIPService$5 {

    final VoIPService service;

    VoIPService$5(VoIPService service) {
        this.service = service;
    }

    static void onAddRemoteSink(VoIPService$5 owner, String endpoint, VideoSink sink, boolean screencast) {
        NativeInstance instance = owner.service.getInstance();
        if (instance != null && !owner.service.endingCall) {
            instance.engine.addIncomingVideoOutput(endpoint, sink);
        }
    }
}
