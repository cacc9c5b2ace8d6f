package app.chat.ui;

import android.content.DialogInterface;

/**
 * Routes dialog button clicks, with the button index, to ConfirmDialogOwner.onDialogButtonClick.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogOwner owner;

    public DialogClickListener(ConfirmDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConfirmDialogOwner.onDialogButtonClick(owner, dialog, which);
    }
}
