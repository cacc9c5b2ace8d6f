package org.telegram.ui;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLObject;

/**
 * Carries both the error and the response into UsersSelectActivity.processResponse, which decides
 * how they are handled.
 */
public final class RequestErrorTask implements Runnable {
  public final UsersSelectActivity controller;

  public final TLRPC$TL_error error;

  public final TLObject response;

  public RequestErrorTask(UsersSelectActivity controller, TLRPC$TL_error error,
      TLObject response) {
    this.controller = controller;
    this.error = error;
    this.response = response;
  }

  @Override
  public final void run() {
    UsersSelectActivity.processResponse(this.controller, this.error, this.response);
  }
}
