package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC$TL_channels_sendAsPeers;

/** What the chat input's delegate does where the screen leaves a step alone: nothing. */
public class InputDefaults {

    public static void g(ChatActivityEnterView.Delegate delegate) {
    }

    public static void h(ChatActivityEnterView.Delegate delegate) {
    }

    /** No send-as peers of its own. */
    public static TLRPC$TL_channels_sendAsPeers getSendAsPeers(ChatActivityEnterView.Delegate delegate) {
        return null;
    }

    public static void i(ChatActivityEnterView.Delegate delegate) {
    }
}
