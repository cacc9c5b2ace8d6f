/*
 * Runnable that calls ChatActivity.runDelayedAction on its fragment, so that action can be posted
 * or scheduled for later.
 */
package org.telegram.ui;

public final class FragmentRunnable implements Runnable {
  public final ChatActivity fragment;

  public FragmentRunnable(ChatActivity fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    ChatActivity.runDelayedAction(this.fragment);
  }
}
