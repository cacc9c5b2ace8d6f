package org.telegram.messenger.voip;

import org.webrtc.VideoSink;

/**
 * Keeps the owner, endpoint, sink and screencast flag from construction. It passes them to
 * onAddRemoteSink in exactly that order, with none replaced or copied.
 */
public final class SinkTask implements Runnable {
    public final RemoteSinkAdder owner;
    public final String endpoint;
    public final VideoSink sink;
    public final boolean screencast;

    public SinkTask(RemoteSinkAdder owner, String endpoint, VideoSink sink, boolean screencast) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.sink = sink;
        this.screencast = screencast;
    }

    @Override
    public final void run() {
        RemoteSinkAdder.onAddRemoteSink(this.owner, this.endpoint, this.sink, this.screencast);
    }
}
