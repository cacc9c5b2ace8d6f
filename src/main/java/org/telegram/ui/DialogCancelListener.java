package org.telegram.ui;

import android.content.DialogInterface;

/**
 * On cancel, passes the request id captured at construction, with the dialog, to
 * UsersSelectActivity.cancelRequest.
 */
public final class DialogCancelListener
  implements DialogInterface.OnCancelListener
{
  public final UsersSelectActivity owner;
  public final int requestId;

  public DialogCancelListener(UsersSelectActivity owner, int requestId)
  {
    this.owner = owner;
    this.requestId = requestId;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    UsersSelectActivity.cancelRequest(owner, requestId, dialog);
  }
}
