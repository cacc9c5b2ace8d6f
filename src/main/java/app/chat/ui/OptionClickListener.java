/*
 * Handles a choice in a ReactionFragment options dialog by turning the tapped row into an action
 * code and acting on the owner fragment.
 */
package app.chat.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

import org.telegram.ui.PhotoViewer;

class OptionClickListener implements DialogInterface.OnClickListener {
    final ReactionFragment owner;
    final ArrayList<Integer> options;

    OptionClickListener(ReactionFragment owner, ArrayList<Integer> options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // options holds one code per dialog row in display order, so which indexes it directly; a
        // list shorter than the dialog throws.
        int option = options.get(which);
        // Codes: 1 runs openChat, 2 opens the photo list, 3 opens the user's screen, 4 adds
        // the reaction and refreshes. Any other code only dismisses.
        if (option == 1) {
            owner.openChat();
        } else if (option == 2) {
            PhotoViewer.getInstance().setParentActivity(owner.getContext());
            owner.refreshOnResume = false;
            PhotoViewer.getInstance().openPhotoList(owner.cell.getMessageObject().photoThumbs, owner);
        } else if (option == 3) {
            Bundle args = new Bundle();
            args.putLong("user_id", owner.reaction.getUserId());
            owner.presentFragment(new ReactionFragment(args));
        } else if (option == 4) {
            // The reaction id is stored before the refresh, so the refresh sees the added
            // reaction.
            owner.reactionStore.addReaction(owner.reaction.getReactionId());
            owner.refreshAfterAction();
        }
        // Dismissal follows every code, unrecognised ones included, after the chosen action.
        dialog.dismiss();
    }
}
