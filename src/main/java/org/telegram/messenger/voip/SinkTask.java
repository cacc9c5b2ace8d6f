package org.telegram.messenger.voip;

import org.webrtc.VideoSink;

/**
 * Keeps the owner, name, sink and flag from construction. It passes them to onAddRemoteSink in
 * exactly that order, with none replaced or copied.
 */
public final class SinkTask implements Runnable {
    public final RemoteSinkAdder owner;
    public final String name;
    public final VideoSink sink;
    public final boolean flag;

    public SinkTask(RemoteSinkAdder owner, String name, VideoSink sink, boolean flag) {
        this.owner = owner;
        this.name = name;
        this.sink = sink;
        this.flag = flag;
    }

    @Override
    public final void run() {
        RemoteSinkAdder.onAddRemoteSink(this.owner, this.name, this.sink, this.flag);
    }
}
