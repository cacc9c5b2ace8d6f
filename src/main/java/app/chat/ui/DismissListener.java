package app.chat.ui;

import android.content.DialogInterface;

/**
 * Forwards dialog dismissal to StickersDialog.onDialogDismiss.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final StickersDialog owner;

    public DismissListener(StickersDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        StickersDialog.onDialogDismiss(owner, dialog);
    }
}
