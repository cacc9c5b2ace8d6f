/*
 * Deferred call that captures eight values at construction and, when run, passes them unchanged
 * and in the same order to DetailsHost.applyChatUpdate.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessageEntity;
import org.telegram.tgnet.TLPhotoSize;

public final class ChatUpdateTask implements Runnable {

    public final DetailsHost host;

    public final TLPhotoSize user;

    public final TLChat fromChat;

    public final TLChat toChat;

    public final TLMessageEntity message;

    public final TLPhotoSize sender;

    public final double ratio;

    public final String label;

    public ChatUpdateTask(final DetailsHost host, final TLPhotoSize user, final TLChat fromChat, final TLChat toChat, final TLMessageEntity message, final TLPhotoSize sender, final double ratio, final String label) {
        this.host = host;
        this.user = user;
        this.fromChat = fromChat;
        this.toChat = toChat;
        this.message = message;
        this.sender = sender;
        this.ratio = ratio;
        this.label = label;
    }

    /**
     * Every field is final, so running the same instance more than once repeats the call with
     * identical arguments, including the same ratio and label.
     */
    @Override
    public final void run() {
        DetailsHost.applyChatUpdate(this.host, this.user, this.fromChat, this.toChat, this.message, this.sender, this.ratio, this.label);
    }
}
