/*
 * Stateless shared listener that passes the dialog and the clicked button index to
 * ChatActivity.dismissDialog. The private constructor means the single INSTANCE serves all
 * callers.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.content.DialogInterface;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public static final DialogButtonClickListener INSTANCE = new DialogButtonClickListener();

    private DialogButtonClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatActivity.dismissDialog(dialogInterface, i);
    }
}
