package org.telegram.messenger.voip;

/** Stand-in for the capturer's offline renderer: it draws no frames, so the setting changes nothing. */
public class OfflineRenderer {

    static void applyOfflineRendering(boolean offline) {
    }
}
