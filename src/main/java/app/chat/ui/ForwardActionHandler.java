/*
 * Handles the action-bar items of the chat's selection mode: back, forward, delete and opening a
 * single selected message. Forwarding opens a select-only DialogsActivity whose delegate wraps
 * this handler. doForwardMessages gathers the selected messages from both selection sets, clears
 * them, and then either sends the messages straight to the targets or opens the single target chat
 * with them in its forward panel. Deleting shows an alert that is given a ClearSelectionRunnable
 * built on this handler. forwardMessages and clearSelection are static wrappers that expose the
 * private methods to callers outside the class.
 */
package app.chat.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.PickedContact;
import org.telegram.ui.DialogsActivity;

public class ForwardActionHandler extends org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick {

    final ChatActivity chat;

    public ForwardActionHandler(ChatActivity chat) {
        this.chat = chat;
    }

    @Override
    public void onItemClick(int id) {
        // -1 is the back item: the chat closes only when clearSelection reports there was nothing
        // to clear.
        if (id == -1) {
            if (!chat.clearSelection()) chat.close();
        } else if (id == 3) {
            Bundle args = new Bundle();
            // The picker opens in select-only mode with dialogsType 3, and its delegate is built
            // around this handler.
            args.putBoolean("onlySelect", true);
            args.putInt("dialogsType", 3);
            DialogsActivity fragment = new DialogsActivity(args);
            fragment.setDelegate(new ForwardDialogsDelegate(this));
            chat.presentFragment(fragment);
        } else if (id == 4) {
            org.telegram.tgnet.TLUser user = null;
            org.telegram.tgnet.TLEncryptedChat encryptedChat = null;
            org.telegram.tgnet.TLChat chat1 = null;
            // Only one of user, chat1 or encryptedChat is looked up, depending on the dialog kind.
            // Group dialog ids are stored negated, so the chat is fetched with -dialogId.
            if (DialogObject.isEncryptedDialog(chat.dialogId)) {
                encryptedChat = chat.getMessagesController().getEncryptedChat(DialogObject.getEncryptedChatId(chat.dialogId));
            } else if (DialogObject.isUserDialog(chat.dialogId)) {
                user = chat.getMessagesController().getUser(chat.dialogId);
            } else {
                chat1 = chat.getMessagesController().getChat(-this.chat.dialogId);
            }
            // The alert works on the current selection and mergeDialogId, and gets a
            // ClearSelectionRunnable built on this handler.
            org.telegram.ui.Components.DeleteAlert.show(chat, user, chat1, encryptedChat, null, this.chat.mergeDialogId, null, this.chat.selection, null, false, 1, new ClearSelectionRunnable(this), null, null);
        } else if (id == 7) {
            // Works only when exactly one message is selected in selection[0]; any other count is
            // ignored.
            if (chat.selection[0].size() != 1) {
                return;
            }
            Bundle params = new Bundle();
            if (DialogObject.isEncryptedDialog(chat.dialogId)) {
                params.putInt("enc_id", DialogObject.getEncryptedChatId(chat.dialogId));
            } else {
                if (DialogObject.isUserDialog(chat.dialogId)) {
                    params.putLong("user_id", chat.dialogId);
                } else {
                    // For a migrated chat, the new channel id goes in chat_id and the old dialog
                    // id in migrated_to.
                    org.telegram.tgnet.TLChat chat1 = MessagesController.getInstance(chat.currentAccount).getChat(-chat.dialogId);
                    if (chat1 != null && chat1.migrated_to != null) {
                        params.putLong("migrated_to", chat.dialogId);
                        long did = chat1.migrated_to.channel_id;
                        params.putLong("chat_id", did);
                    } else {
                        params.putLong("chat_id", -chat.dialogId);
                    }
                }
            }
            // keyAt(0) is the id of the single selected message, and the new chat opens at that
            // message.
            params.putInt("message_id", chat.selection[0].keyAt(0));
            params.putBoolean("need_remove_previous_same_chat_activity", false);
            chat.presentFragment(new ChatActivity(params), false);
        }
    }

    /**
     * Hides action mode and zeroes the count, but leaves the selection sets as they are.
     */
    private void resetSelection() {
        chat.actionBar.hideActionMode();
        chat.actionBar.clearActionModeTitle();
        chat.selectedCount = 0;
    }

    private boolean doForwardMessages(DialogsActivity fragment, ArrayList<MessagesStorage.TopicKey> topicKeys, CharSequence message, boolean notify, PickedContact contact) {
        ArrayList<MessageObject> fmessages = new ArrayList<>();
        // Walks selection[1] before selection[0], sorting each set's ids ascending and keeping
        // only positive ids. For example, {5,-2,3} in [1] and {7} in [0] yield 3, 5, 7. Each set
        // is cleared afterwards.
        for (int a = 1; a >= 0; a--) {
            final ArrayList<Integer> ids = new ArrayList<>();
            for (int b = 0; b < chat.selection[a].size(); b++) {
                ids.add(chat.selection[a].keyAt(b));
            }
            Collections.sort(ids);
            for (Integer id : ids) {
                if (id > 0) {
                    fmessages.add(chat.selection[a].get(id));
                }
            }
            chat.selection[a].clear();
        }
        chat.selectedCount = 0;
        chat.actionBar.hideActionMode();
        // Sends in place when there are several targets, when the one target is the user's own
        // chat, or when a comment was typed. Otherwise it opens that single target chat.
        if (topicKeys.size() > 1 || topicKeys.get(0).dialogId == UserConfig.getInstance(chat.currentAccount).getClientUserId() || message != null) {
            chat.refreshRows();

            for (int a = 0; a < topicKeys.size(); a++) {
                long key = topicKeys.get(a).dialogId;
                // The typed comment, if any, is sent to each target before the forwarded messages.
                if (message != null) {
                    SendMessagesHelper.getInstance(chat.currentAccount).sendMessage(message.toString(), key, null, null, null, true, null, null, null, true, 0, null, false);
                }
                SendMessagesHelper.getInstance(chat.currentAccount).sendMessage(fmessages, key, true, false, true, 0);
            }
            fragment.finishFragment();
        } else {
            long did = topicKeys.get(0).dialogId;
            Bundle args = new Bundle();
            args.putBoolean("scrollToTopOnResume", true);
            if (DialogObject.isEncryptedDialog(did)) {
                args.putInt("enc_id", DialogObject.getEncryptedChatId(did));
            } else {
                if (DialogObject.isUserDialog(did)) {
                    args.putLong("user_id", did);
                } else {
                    args.putLong("chat_id", -did);
                }
            }
            // Encrypted chats skip the checkCanOpenChat test.
            if (DialogObject.isEncryptedDialog(did) || MessagesController.getInstance(chat.currentAccount).checkCanOpenChat(args, fragment)) {
                // Other chats are closed before the new one is presented. On phones this chat is
                // also finished; on tablets it stays open.
                NotificationCenter.getInstance(chat.currentAccount).postNotificationName(NotificationCenter.closeChats);
                ChatActivity chatActivity = new ChatActivity(args);
                chat.presentFragment(chatActivity, true);
                chatActivity.showForwardPanel(true, fmessages);
                if (!AndroidUtilities.isTablet()) {
                    chat.finishFragment();
                }
            }
        }
        // Returns true in every case, even when the target chat could not be opened.
        return true;
    }

    public static boolean forwardMessages(ForwardActionHandler receiver, DialogsActivity fragment, ArrayList<MessagesStorage.TopicKey> topicKeys, CharSequence message, boolean notify, PickedContact contact) {
        return receiver.doForwardMessages(fragment, topicKeys, message, notify, contact);
    }

    public static void clearSelection(ForwardActionHandler receiver) {
        receiver.resetSelection();
    }
}
