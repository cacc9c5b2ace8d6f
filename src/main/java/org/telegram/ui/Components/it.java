package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC$TL_channels_sendAsPeers;

/** What the chat input's delegate does where the screen leaves a step alone: nothing. */
public class it {

    public static void g(ChatActivityEnterView.a_2 delegate) {
    }

    public static void h(ChatActivityEnterView.a_2 delegate) {
    }

    /** No send-as peers of its own. */
    public static TLRPC$TL_channels_sendAsPeers c(ChatActivityEnterView.a_2 delegate) {
        return null;
    }

    public static void i(ChatActivityEnterView.a_2 delegate) {
    }
}
