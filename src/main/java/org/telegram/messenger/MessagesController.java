/*
 * Keeps one account's in-memory users, chats, contacts and dialog lists, and sends that account's
 * requests through ConnectionsManager. Answers are written into these caches, and screens learn of
 * the results through NotificationCenter, mostly after a hop to the UI thread. Login runs in a
 * fixed order: loadCurrentUser caches the own user, then loads contacts, stores the current user
 * in UserConfig and only then runs the caller's callback. Server updates enter through
 * processUpdate. Call updates go straight to VoIPService, while user changes reach
 * contactChangesStore first and the user cache after it.
 */
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.telegram.messenger.voip.VoIPService;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_contacts_contacts;
import org.telegram.tgnet.TLRPC$TL_contacts_found;
import org.telegram.tgnet.TLRPC$TL_contacts_getContacts;
import org.telegram.tgnet.TLRPC$TL_contacts_resolveUsername;
import org.telegram.tgnet.TLRPC$TL_contacts_resolvedPeer;
import org.telegram.tgnet.TLRPC$TL_dialog;
import org.telegram.tgnet.TLRPC$TL_messages_deleteMessages;
import org.telegram.tgnet.TLRPC$TL_messages_dialogs;
import org.telegram.tgnet.TLRPC$TL_messages_getDialogs;
import org.telegram.tgnet.TLRPC$TL_messages_getHistory;
import org.telegram.tgnet.TLRPC$TL_messages_messages;
import org.telegram.tgnet.TLRPC$TL_messages_setTyping;
import org.telegram.tgnet.TLRPC$TL_phoneCall;
import org.telegram.tgnet.TLRPC$TL_updateGroupCall;
import org.telegram.tgnet.TLRPC$TL_updateGroupCallParticipants;
import org.telegram.tgnet.TLRPC$TL_updateUserName;
import org.telegram.tgnet.TLRPC$TL_updateUserPhone;
import org.telegram.tgnet.TLRPC$TL_updateUserPhoto;
import org.telegram.tgnet.TLRPC$TL_users_getUsers;
import org.telegram.tgnet.TLUserUpdate;
import org.telegram.tgnet.TLUser;
import org.telegram.tgnet.TLEncryptedChat;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;

import app.autojoin.ContactChangesStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/** Per-account cache of users and chats, and the place where the server's updates are applied. */
public class MessagesController {

    /**
     * One controller per account index, created on first use by UserConfig.perAccount.
     */
    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    /**
     * A concurrent map, because users are written both from request callbacks (putPeers in
     * loadMessages runs there) and from UI-thread code.
     */
    private final ConcurrentHashMap<Long, TLUser> users = new ConcurrentHashMap<>();
    /**
     * Each user update passes through this store on the UI thread just before applyUserUpdate
     * changes the cached user.
     */
    public final ContactChangesStore contactChangesStore = new ContactChangesStore();

    /** A help-centre article found by the settings search; its toString is the stored recent entry. */
    public static class FaqSearchResult {
        public String title;
        public String[] path;
        public String url;
        public int num;

        public FaqSearchResult(String title, String[] path, String url) {
            this.title = title;
            this.path = path;
            this.url = url;
        }

        @Override
        public String toString() {
            // Layout: num, a literal 0, the title, the path count, each path string, then the url,
            // all turned into upper-case hex. For example, num 3 with a two-element path writes
            // int 3, int 0, title, int 2, two strings, url. A null path writes count 0, the same
            // as an empty array.
            SerializedData data = new SerializedData();
            data.writeInt32(num);
            data.writeInt32(0);
            data.writeString(title);
            data.writeInt32(path != null ? path.length : 0);
            if (path != null) {
                for (String p : path) {
                    data.writeString(p);
                }
            }
            data.writeString(url);
            return Utilities.bytesToHex(data.toByteArray());
        }
    }

    public static MessagesController getInstance(int num) {
        // The same object is returned for the same index; an index outside 0 to
        // MAX_ACCOUNT_COUNT-1 fails in the array access.
        return UserConfig.perAccount(Instance, num, MessagesController::new);
    }

    private MessagesController(int account) {
        currentAccount = account;
    }

    private void send(TLObject request, RequestDelegate delegate) {
        // Every request from this controller goes out on this account's connection.
        ConnectionsManager.send(currentAccount, request, delegate);
    }

    public static SharedPreferences getGlobalMainSettings() {
        // One settings file shared by all accounts, unlike the per-account userconfig files.
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public TLUser getUser(Long id) {
        // A null id returns null here, because ConcurrentHashMap.get would throw on a null key.
        return id == null ? null : users.get(id);
    }

    /** The contacts list follows the cache. */
    public void putUser(TLUser user) {
        users.put(user.id, user);
        // Any contact with the same id is swapped for the new object, so contacts and the cache
        // hold the same instance. A user who is not a contact is not added.
        contacts.replaceAll(contact -> contact.id == user.id ? user : contact);
    }

    /** Logs in from the server's copy of the own user, then loads the contacts; the callback runs on the UI thread after. */
    public void loadCurrentUser(Runnable onLoggedIn) {
        TLRPC$TL_users_getUsers req = new TLRPC$TL_users_getUsers();
        // The request carries the single id 0, and the first user in the answer is taken as the
        // own user.
        req.id.add(0L);
        send(req, (response, error) -> {
            // On an error or an empty user list the failure is only logged, and onLoggedIn never
            // runs.
            if (error != null || ((TLRPC$TL_contacts_found) response).users.isEmpty()) {
                FileLog.e("login failed: " + (error != null ? error.text : "no user"));
                return;
            }
            TLUser self = ((TLRPC$TL_contacts_found) response).users.get(0);
            putUser(self);
            // Contacts are requested only after the own user is cached. A contacts error is not
            // checked: with a null answer the login still completes, and the contact list and
            // contactsLoaded stay as they were.
            send(new TLRPC$TL_contacts_getContacts(), (contacts, contactsError) -> {
                AndroidUtilities.runOnUIThread(() -> {
                    if (contacts != null) {
                        setContacts(((TLRPC$TL_contacts_contacts) contacts).users);
                    }
                    // Runs on the UI thread after setContacts, so the callback sees the contacts
                    // and the persisted current user together.
                    UserConfig.getInstance(currentAccount).setCurrentUser(self);
                    onLoggedIn.run();
                });
            });
        });
    }

    /** The server stand-in suggests no chat folders. */
    public void loadSuggestedFilters() {
    }

    /**
     * No request is sent; the given user is cached and userInfoDidLoad is posted with its id and
     * classGuid. A null user posts nothing.
     */
    public void loadUserInfo(TLUser user, boolean force, int classGuid) {
        if (user == null) {
            return;
        }
        putUser(user);
        NotificationCenter.postOnUi(currentAccount, NotificationCenter.userInfoDidLoad, user.id, classGuid);
    }

    /** The last getDialogs answer, and the same dialogs sorted by kind. */
    public final ArrayList<TLRPC$TL_dialog> allDialogs = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsUsersOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsGroupsOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsChannelsOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsSecretOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsBotOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsOwnChannels = new ArrayList<>();
    /**
     * These three are only counts, filled by applyDialogs alongside the lists.
     */
    public int dialogsOwnGroups;
    public int dialogsAdminGroups;
    public int dialogsAdminChannels;
    private final HashMap<Integer, ArrayList<TLRPC$TL_dialog>> dialogsByFolder = new HashMap<>();

    /** Folder 0 the main list, 1 the archive. */
    public ArrayList<TLRPC$TL_dialog> getDialogs(int folderId) {
        // A folder with no dialogs gets a fresh list that is not stored, so adding to it changes
        // nothing.
        return dialogsByFolder.getOrDefault(folderId, new ArrayList<>());
    }

    public void loadDialogs(int limit) {
        TLRPC$TL_messages_getDialogs req = new TLRPC$TL_messages_getDialogs();
        req.limit = limit;
        send(req, (response, error) -> {
            // Any other answer, including an error, is ignored, and the lists keep their previous
            // contents.
            if (response instanceof TLRPC$TL_messages_dialogs res) {
                AndroidUtilities.runOnUIThread(() -> applyDialogs(res.dialogs));
            }
        });
    }

    private void applyDialogs(ArrayList<TLRPC$TL_dialog> dialogs) {
        // Every list, map and counter is rebuilt from scratch, so each answer fully replaces the
        // previous one.
        for (ArrayList<TLRPC$TL_dialog> list : Arrays.asList(allDialogs, dialogsUsersOnly, dialogsGroupsOnly, dialogsChannelsOnly, dialogsSecretOnly, dialogsBotOnly, dialogsOwnChannels)) {
            list.clear();
        }
        dialogsByFolder.clear();
        dialogsOwnGroups = dialogsAdminGroups = dialogsAdminChannels = 0;
        for (TLRPC$TL_dialog dialog : dialogs) {
            allDialogs.add(dialog);
            dialogsByFolder.computeIfAbsent(dialog.folder_id, k -> new ArrayList<>()).add(dialog);
            // Secret is tested first, so a secret dialog lands in no other kind. A positive id is
            // a user or a bot. Anything else, id 0 included, is a channel when broadcast and a
            // group otherwise. For example, id -5 with broadcast and creator goes to
            // dialogsChannelsOnly and dialogsOwnChannels. Creator takes precedence over admin, so
            // a creator is never also counted as admin.
            if (dialog.secret) {
                dialogsSecretOnly.add(dialog);
            } else if (dialog.id > 0) {
                (dialog.bot ? dialogsBotOnly : dialogsUsersOnly).add(dialog);
            } else if (dialog.broadcast) {
                dialogsChannelsOnly.add(dialog);
                if (dialog.creator) {
                    dialogsOwnChannels.add(dialog);
                } else if (dialog.admin) {
                    dialogsAdminChannels++;
                }
            } else {
                dialogsGroupsOnly.add(dialog);
                if (dialog.creator) {
                    dialogsOwnGroups++;
                } else if (dialog.admin) {
                    dialogsAdminGroups++;
                }
            }
        }
        // Posted directly because applyDialogs already runs on the UI thread.
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
    }

    /** A user's change is recorded before the cache takes it. */
    public void processUpdate(TLObject update) {
        // Call updates go to VoIPService at once on the calling thread, before the UI hop below.
        if (update instanceof TLRPC$TL_phoneCall call) {
            VoIPService.processPhoneCallUpdate(currentAccount, call);
        }
        if (update instanceof TLRPC$TL_updateGroupCall || update instanceof TLRPC$TL_updateGroupCallParticipants) {
            VoIPService.processGroupCallUpdate(currentAccount, update);
        }
        // Every update, call updates included, ends in updateInterfaces with argument 0.
        AndroidUtilities.runOnUIThread(() -> {
            if (update instanceof TLUserUpdate userUpdate) {
                // The store runs before the cache change, so at that point the cached user still
                // holds its previous values.
                contactChangesStore.processUserUpdate(userUpdate);
                applyUserUpdate(userUpdate);
            }
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.updateInterfaces, 0);
        });
    }

    private void applyUserUpdate(TLUserUpdate update) {
        // An update for a user who is not cached is dropped, not kept for later.
        TLUser user = users.get(update.user_id);
        if (user == null) {
            return;
        }
        // Fields are changed on the cached object itself, so contact entries sharing that instance
        // see the change too.
        if (update instanceof TLRPC$TL_updateUserName u) {
            user.first_name = u.first_name;
            user.last_name = u.last_name;
            user.username = u.username;
        } else if (update instanceof TLRPC$TL_updateUserPhone u) {
            user.phone = u.phone;
        } else if (update instanceof TLRPC$TL_updateUserPhoto u) {
            user.photo = u.photo;
        }
    }

    private final ConcurrentHashMap<Long, TLChat> chats = new ConcurrentHashMap<>();
    /** By the emoji without its variation selector. */
    public final HashMap<String, EmojiSound> emojiSounds = new HashMap<>();

    /** The sound file of an animated emoji. */
    public static class EmojiSound {
        public long id;
    }

    public TLChat getChat(Long id) {
        // Same null-id guard as getUser.
        return id == null ? null : chats.get(id);
    }

    public void putChat(TLChat chat) {
        chats.put(chat.id, chat);
    }

    /** The server has no secret chats. */
    public TLEncryptedChat getEncryptedChat(Integer id) {
        return null;
    }

    public void putPeers(ArrayList<TLUser> users, ArrayList<TLChat> chats) {
        // Users go through putUser, so matching contacts are replaced as well.
        for (TLUser user : users) {
            putUser(user);
        }
        for (TLChat chat : chats) {
            putChat(chat);
        }
    }

    /** A chat can be opened when the bundle names a user, a known chat or a secret chat. */
    public boolean checkCanOpenChat(Bundle bundle, BaseFragment fragment) {
        // A user id or a secret-chat id is enough without any cache check, but a chat must already
        // be cached. For example, a bundle with only chat_id 7, not yet cached, returns false.
        return bundle.getLong("user_id", 0) != 0 || bundle.getInt("enc_id", 0) != 0 || getChat(bundle.getLong("chat_id", 0)) != null;
    }

    /** Older than offsetId (0: the newest); posts messagesDidLoad(dialogId, newest first, classGuid), empty on error. */
    public void loadMessages(long dialogId, int count, int offsetId, int classGuid) {
        TLRPC$TL_messages_getHistory req = new TLRPC$TL_messages_getHistory();
        req.peer = dialogId;
        req.limit = count;
        req.offset_id = offsetId;
        send(req, (response, error) -> {
            ArrayList<TLMessage> messages = new ArrayList<>();
            // Peers are cached before the post, so screens can resolve senders. Any other answer
            // leaves the list empty, yet messagesDidLoad is still posted.
            if (response instanceof TLRPC$TL_messages_messages res) {
                putPeers(res.users, res.chats);
                messages.addAll(res.messages);
            }
            NotificationCenter.postOnUi(currentAccount, NotificationCenter.messagesDidLoad, dialogId, messages, classGuid);
        });
    }

    /**
     * Time of the last typing action sent per dialog; it is reset to 0 after any other action.
     */
    private final HashMap<Long, Long> typingSent = new HashMap<>();

    /** Typing (action 0) is sent at most once in 5 seconds per dialog. */
    public void sendTyping(long dialogId, int threadMsgId, int action, int classGuid) {
        long now = System.currentTimeMillis();
        // Example: typing sent at t=1000 is skipped at 3000 (2000 < 5000) and sent again at 6000.
        // A non-zero action stores 0, so the next typing goes out at once.
        if (action == 0 && now - typingSent.getOrDefault(dialogId, 0L) < 5000) {
            return;
        }
        typingSent.put(dialogId, action == 0 ? now : 0L);
        TLRPC$TL_messages_setTyping req = new TLRPC$TL_messages_setTyping();
        req.peer = dialogId;
        req.action = action;
        // No callback is given, so the server's answer is not read.
        send(req, null);
    }

    public void deleteMessages(ArrayList<Integer> ids, long dialogId) {
        TLRPC$TL_messages_deleteMessages req = new TLRPC$TL_messages_deleteMessages();
        req.peer = dialogId;
        req.id.addAll(ids);
        send(req, (response, error) -> {
            // messagesDeleted is posted only on success, with the caller's ids list as given;
            // nothing here removes cached messages.
            if (error == null) {
                NotificationCenter.postOnUi(currentAccount, NotificationCenter.messagesDeleted, dialogId, ids);
            }
        });
    }

    public void openByUserName(String username, BaseFragment fragment, int type) {
        TLRPC$TL_contacts_resolveUsername req = new TLRPC$TL_contacts_resolveUsername();
        req.username = username;
        send(req, (response, error) -> {
            // A name that does not resolve does nothing.
            if (!(response instanceof TLRPC$TL_contacts_resolvedPeer res)) {
                return;
            }
            putPeers(res.users, res.chats);
            // A positive peer opens a profile; otherwise the chat id is the negated peer, so peer
            // -42 opens chat_id 42. Peers are cached first, so the new screen finds them.
            AndroidUtilities.runOnUIThread(() -> fragment.presentFragment(res.peer > 0 ? new ProfileActivity(LaunchActivity.bundle("user_id", res.peer))
                    : new ChatActivity(LaunchActivity.bundle("chat_id", -res.peer))));
        });
    }

    public final ArrayList<TLUser> contacts = new ArrayList<>();
    /**
     * Set only by setContacts, even when the list is empty.
     */
    public boolean contactsLoaded;

    public void setContacts(ArrayList<TLUser> users) {
        // The whole list is replaced, and each contact is also put in the user cache.
        contacts.clear();
        for (TLUser user : users) {
            putUser(user);
            contacts.add(user);
        }
        contactsLoaded = true;
    }
}
