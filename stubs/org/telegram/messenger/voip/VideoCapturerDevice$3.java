package org.telegram.messenger.voip;

/** Stand-in for the capturer's offline renderer: whether frames are drawn with no surface on screen. */
public class VideoCapturerDevice$3 {

    static volatile boolean offlineRendering;

    static void applyOfflineRendering(boolean offline) {
        offlineRendering = offline;
    }
}
