/*
 * Dialog click listener that forwards the dialog and the pressed button's which value, with its
 * captured owner, to the static SheetOwner.onDialogClick.
 */
package org.telegram.ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final SheetOwner owner;

    public DialogClickListener(SheetOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SheetOwner.onDialogClick(owner, dialog, which);
    }
}
