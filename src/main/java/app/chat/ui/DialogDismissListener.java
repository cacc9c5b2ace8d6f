/*
 * Stateless dismiss listener shared through the single INSTANCE, since the constructor is private;
 * each dismissed dialog is passed to ChatActivity.onDialogDismissed.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ChatActivity.onDialogDismissed(dialog);
    }
}
