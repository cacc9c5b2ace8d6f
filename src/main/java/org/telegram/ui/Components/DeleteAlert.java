/*
 * Builds and shows a confirm dialog for message deletion, with the total selected count in its
 * message. Only the Delete button acts. It deletes each array's message ids through the fragment
 * account's MessagesController, empties every array, and then runs onDelete. Cancel only closes
 * the dialog.
 */
package org.telegram.ui.Components;

import android.util.SparseArray;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLUser;
import org.telegram.tgnet.TLEncryptedChat;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;

/** The alert that asks before deleting messages. */
public class DeleteAlert {

    /** On yes deletes the selected messages (of the dialog and the merged one), clears them and runs onDelete. */
    public static AlertDialog show(BaseFragment fragment, TLUser user, TLChat chat, TLEncryptedChat encryptedChat, Object chatInfo, Object mergeDialogId,
                                 MessageObject selectedMessage, SparseArray<MessageObject>[] selected, Object groupedMessages, boolean scheduled,
                                 int loadParticipant, Runnable onDelete, Runnable hideDim, Object resourcesProvider) {
        // Sums the sizes of all arrays, so 2 messages in the first and 3 in the second show "
        // (5)".
        int count = 0;
        for (SparseArray<MessageObject> array : selected) {
            count += array.size();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
        builder.setTitle(LocaleController.getString(R.string.DeleteMessagesTitle));
        builder.setMessage(LocaleController.getString(R.string.AreYouSureDeleteMessages) + " (" + count + ")");
        builder.setPositiveButton(LocaleController.getString(R.string.Delete), (dialog, which) -> {
            MessagesController controller = MessagesController.getInstance(fragment.currentAccount);
            for (SparseArray<MessageObject> array : selected) {
                ArrayList<Integer> ids = new ArrayList<>();
                long dialogId = 0;
                for (int i = 0; i < array.size(); i++) {
                    ids.add(array.keyAt(i));
                    // Keys are the message ids. dialogId is taken from the last entry, so each
                    // array is expected to hold messages of a single dialog.
                    dialogId = array.valueAt(i).getDialogId();
                }
                // An empty array sends no delete but is still cleared, as every array is once its
                // ids are read.
                if (!ids.isEmpty()) {
                    controller.deleteMessages(ids, dialogId);
                }
                array.clear();
            }
            // Runs once, after all arrays have been handled.
            onDelete.run();
        });
        builder.setNegativeButton(LocaleController.getString(R.string.Cancel), null);
        AlertDialog alert = builder.create();
        fragment.showDialog(alert);
        return alert;
    }
}
