package app.chat.ui;

import android.content.DialogInterface;

import org.telegram.ui.Components.DialogField;

/**
 * The save button of the answer text dialog: hands the edited text to AnsweringMachineFragment.onConfirmButtonClick.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogField editText;

    public ConfirmClickListener(DialogField editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AnsweringMachineFragment.onConfirmButtonClick(editText, dialog, which);
    }
}
