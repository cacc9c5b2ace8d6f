package org.telegram.messenger.voip;

import android.content.DialogInterface;

/**
 * Dialog click handler. The dialog and the which value reach onConflictDialogClick unchanged,
 * after the service.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final VoIPService service;

    public DialogClickListener(VoIPService service) {
        this.service = service;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VoIPService.onConflictDialogClick(this.service, dialog, which);
    }
}
