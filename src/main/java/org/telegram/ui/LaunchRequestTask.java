/*
 * Defers delivery of a request result. The request, an int flags value, a text and a callback are
 * captured and later handed to the static LaunchActivity.onRequestResult, with no activity
 * instance passed.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLObject;

public final class LaunchRequestTask implements Runnable {
  public final TLObject request;

  public final int flags;

  public final String text;

  public final Runnable callback;

  public LaunchRequestTask(TLObject request, int flags, String text,
      Runnable callback) {
    this.request = request;
    this.flags = flags;
    this.text = text;
    this.callback = callback;
  }

  @Override
  public final void run() {
    LaunchActivity.onRequestResult(this.request, this.flags, this.text, this.callback);
  }
}
