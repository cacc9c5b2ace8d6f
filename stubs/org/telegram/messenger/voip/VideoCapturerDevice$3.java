package org.telegram.messenger.voip;

/** Stand-in for the capturer's offline renderer: it draws no frames, so the setting changes nothing. */
public class VideoCapturerDevice$3 {

    static void applyOfflineRendering(boolean offline) {
    }
}
