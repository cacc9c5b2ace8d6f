package org.telegram.ui;

import android.content.DialogInterface;

/**
 * On cancel, passes the request id captured at construction, with the dialog, to
 * RequestHost.cancelRequest.
 */
public final class DialogCancelListener
  implements DialogInterface.OnCancelListener
{
  public final RequestHost owner;
  public final int requestId;

  public DialogCancelListener(RequestHost owner, int requestId)
  {
    this.owner = owner;
    this.requestId = requestId;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    RequestHost.cancelRequest(owner, requestId, dialog);
  }
}
