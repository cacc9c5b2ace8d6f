/*
 * Click listener bound to one message: a click forwards the fragment, the TLMessage, its
 * MessageObject and the clicked view to ChatActivity.onMessageClick.
 */
package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLMessage;

public final class MessageClickListener implements View.OnClickListener {
  public final ChatActivity fragment;

  /**
   * Kept separately from messageObject; nothing here checks that the two match.
   */
  public final TLMessage message;

  public final MessageObject messageObject;

  public MessageClickListener(ChatActivity fragment,
      TLMessage message, MessageObject messageObject) {
    this.fragment = fragment;
    this.message = message;
    this.messageObject = messageObject;
  }

  @Override
  public final void onClick(View view) {
    ChatActivity.onMessageClick(this.fragment, this.message, this.messageObject, view);
  }
}
