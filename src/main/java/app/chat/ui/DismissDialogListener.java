/*
 * Stateless shared listener that forwards each dialog dismissal to ChatActivity.onDialogDismissed.
 * The private constructor makes INSTANCE the only object.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnDismissListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    private DismissDialogListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ChatActivity.onDialogDismissed(dialogInterface);
    }
}
