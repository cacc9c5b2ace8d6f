package app.chat.ui;

import android.content.DialogInterface;

import org.telegram.ui.Components.DialogField;

/**
 * The owner is a DialogField, but clicks go to StickerConfirmOwner.onConfirmButtonClick.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogField owner;

    public ConfirmClickListener(DialogField owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StickerConfirmOwner.onConfirmButtonClick(owner, dialog, which);
    }
}
