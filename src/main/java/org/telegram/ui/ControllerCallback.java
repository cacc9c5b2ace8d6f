/*
 * Action callback that, when triggered, runs ChatActivity.onControllerAction on the chat fragment
 * it was built with.
 */
package org.telegram.ui;

import callbacks.ActionCallback;

public final class ControllerCallback implements ActionCallback {
  public final ChatActivity fragment;

  public ControllerCallback(ChatActivity fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAction() {
    ChatActivity.onControllerAction(this.fragment);
  }
}
