package org.telegram.ui;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLResponse;

/**
 * Carries both the error and the response into RequestController.processResponse, which decides
 * how they are handled.
 */
public final class RequestErrorTask implements Runnable {
  public final RequestController controller;

  public final TLRPC$TL_error error;

  public final TLResponse response;

  public RequestErrorTask(RequestController controller, TLRPC$TL_error error,
      TLResponse response) {
    this.controller = controller;
    this.error = error;
    this.response = response;
  }

  @Override
  public final void run() {
    RequestController.processResponse(this.controller, this.error, this.response);
  }
}
