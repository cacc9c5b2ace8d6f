/*
 * Runnable that stores everything about a getDiscussionMessage result, namely the request id,
 * response, error, flag, message, request, chat, index and reply message, so the result can be
 * handled later in a single call. The task keeps no state of its own and does no checks; its only
 * job is to carry these ten values to the handler.
 */
package org.telegram.ui;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_getDiscussionMessage;
import org.telegram.tgnet.TLObject;

public final class DiscussionMessageTask implements Runnable {
    public final ChatActivity owner;
    public final int requestId;
    public final TLObject response;
    public final TLRPC$TL_error error;
    public final int flag;
    public final MessageObject message;
    public final TLRPC$TL_messages_getDiscussionMessage request;
    public final TLChat chat;
    public final int index;
    public final MessageObject replyMessage;

    public DiscussionMessageTask(ChatActivity owner, int requestId, TLObject response,
                                  TLRPC$TL_error error, int flag, MessageObject message,
                                  TLRPC$TL_messages_getDiscussionMessage request,
                                  TLChat chat, int index, MessageObject replyMessage) {
        this.owner = owner;
        this.requestId = requestId;
        this.response = response;
        this.error = error;
        this.flag = flag;
        this.message = message;
        this.request = request;
        this.chat = chat;
        this.index = index;
        this.replyMessage = replyMessage;
    }

    @Override
    public final void run() {
        // Arguments go in the same order as the constructor's parameters, so the two lists must be
        // kept in step whenever either one changes.
        ChatActivity.onDiscussionLoaded(owner, requestId, response, error, flag, message, request, chat, index, replyMessage);
    }
}
