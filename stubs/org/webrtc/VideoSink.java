package org.webrtc;

/** Stand-in for the video library's frame sink: a renderer the call engine draws a video into (the stand-in engine draws none). */
public interface VideoSink {
}
