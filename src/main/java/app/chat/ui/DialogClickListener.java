package app.chat.ui;

import android.content.DialogInterface;

/**
 * Routes dialog button clicks, with the button index, to ReactionFragment.onDialogButtonClick.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ReactionFragment owner;

    public DialogClickListener(ReactionFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ReactionFragment.onDialogButtonClick(owner, dialog, which);
    }
}
