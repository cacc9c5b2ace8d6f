/*
 * Forwards a dialog button click, with the dialog and the which code, to
 * TransitionHost.onConfirmClick for the captured owner.
 */
package org.telegram.ui;

import android.content.DialogInterface;

public final class ConfirmDialogListener
  implements DialogInterface.OnClickListener
{
  public final TransitionHost owner;

  public ConfirmDialogListener(TransitionHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    TransitionHost.onConfirmClick(owner, dialog, which);
  }
}
