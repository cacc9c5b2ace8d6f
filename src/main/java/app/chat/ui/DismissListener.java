/*
 * Lets ChatActivity's static dismissal handler serve as a dialog OnDismissListener, carrying the
 * activity as its only state.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.content.DialogInterface;

/**
 * Forwards dialog dismissal to ChatActivity.onDialogDismiss.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final ChatActivity owner;

    public DismissListener(ChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ChatActivity.onDialogDismiss(owner, dialog);
    }
}
