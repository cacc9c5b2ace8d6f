package org.telegram.messenger.voip;

import android.content.DialogInterface;

/**
 * Dialog click handler. The dialog and the which value reach onSystemCallDialogClick unchanged,
 * after the service.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final VoIPService service;

    public DialogClickListener(VoIPService voIPService) {
        this.service = voIPService;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        VoIPService.onSystemCallDialogClick(this.service, dialogInterface, which);
    }
}
