package app.chat.ui;

import android.content.DialogInterface;

import org.telegram.ui.Components.pd0;

/**
 * The owner is a pd0, but clicks go to AnsweringMachineFragment.onConfirmButtonClick.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final pd0 owner;

    public ConfirmClickListener(pd0 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnsweringMachineFragment.onConfirmButtonClick(owner, dialog, which);
    }
}
