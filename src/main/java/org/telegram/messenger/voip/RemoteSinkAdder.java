package org.telegram.messenger.voip;

import org.webrtc.VideoSink;

/** Attaches a renderer to a remote video of the running call, on the UI thread. */
public class RemoteSinkAdder {

    final VoIPService service;

    RemoteSinkAdder(VoIPService service) {
        this.service = service;
    }

    static void onAddRemoteSink(RemoteSinkAdder owner, String endpoint, VideoSink sink, boolean screencast) {
        NativeInstance instance = owner.service.getInstance();
        if (instance != null && !owner.service.endingCall) {
            instance.engine.addIncomingVideoOutput(endpoint, sink);
        }
    }
}
