/*
 * Forwards a dialog button click, with the dialog and the which code, to
 * DetailsHost.handleDialogClick for the captured owner.
 */
package org.telegram.ui;

import android.content.DialogInterface;

public final class DialogClickForwarder
  implements DialogInterface.OnClickListener
{
  public final DetailsHost owner;

  public DialogClickForwarder(DetailsHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    DetailsHost.handleDialogClick(owner, dialog, which);
  }
}
