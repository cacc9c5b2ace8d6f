package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_contacts_contacts;
import org.telegram.tgnet.TLRPC$TL_contacts_getContacts;
import org.telegram.tgnet.TLRPC$TL_updateUserName;
import org.telegram.tgnet.TLRPC$TL_updateUserPhone;
import org.telegram.tgnet.TLRPC$TL_updateUserPhoto;
import org.telegram.tgnet.TLRPC$TL_users_getUsers;
import org.telegram.tgnet.TLRPC$Vector;
import org.telegram.tgnet.d5_2;
import org.telegram.tgnet.g5_2;
import org.telegram.tgnet.v0_2;

import app.autojoin.ContactChangesStore;

import java.util.concurrent.ConcurrentHashMap;

/** Per-account cache of users and chats, and the place where the server's updates are applied. */
public class MessagesController {

    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private final ConcurrentHashMap<Long, g5_2> users = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, v0_2> chats = new ConcurrentHashMap<>();
    /** The history of the contacts' name, username, phone and photo changes. */
    private final ContactChangesStore contactChangesStore = new ContactChangesStore();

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
            return Utilities.bytesToHex(data.d());
        }
    }

    public static MessagesController getInstance(int num) {
        synchronized (Instance) {
            if (Instance[num] == null) {
                Instance[num] = new MessagesController(num);
            }
            return Instance[num];
        }
    }

    private MessagesController(int account) {
        currentAccount = account;
    }

    public static SharedPreferences getGlobalMainSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public g5_2 getUser(Long id) {
        return id == null ? null : users.get(id);
    }

    public void putUser(g5_2 user) {
        users.put(user.a, user);
    }

    public v0_2 getChat(Long id) {
        return id == null ? null : chats.get(id);
    }

    public void putChat(v0_2 chat) {
        chats.put(chat.a, chat);
    }

    public ContactChangesStore getContactChangesStore() {
        return contactChangesStore;
    }

    /**
     * Logs the account in from the server's copy of its own user, then loads its contacts; the
     * callback runs on the UI thread once both are cached.
     */
    public void loadCurrentUser(Runnable onLoggedIn) {
        TLRPC$TL_users_getUsers req = new TLRPC$TL_users_getUsers();
        req.id.add(0L);
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (error != null || ((TLRPC$Vector) response).objects.isEmpty()) {
                FileLog.e("login failed: " + (error != null ? error.text : "no user"));
                return;
            }
            g5_2 self = (g5_2) ((TLRPC$Vector) response).objects.get(0);
            putUser(self);
            ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC$TL_contacts_getContacts(), (contacts, contactsError) -> {
                if (contacts != null) {
                    for (g5_2 user : ((TLRPC$TL_contacts_contacts) contacts).users) {
                        putUser(user);
                    }
                }
                AndroidUtilities.runOnUIThread(() -> {
                    UserConfig.getInstance(currentAccount).setCurrentUser(self);
                    onLoggedIn.run();
                });
            });
        });
    }

    /** Chat-folder suggestions come from the server; the server stand-in has none to offer. */
    public void loadSuggestedFilters() {
    }

    /** Caches the user and tells the screens that its info is loaded. */
    public void loadUserInfo(g5_2 user, boolean force, int classGuid) {
        if (user == null) {
            return;
        }
        putUser(user);
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.userInfoDidLoad, user.a, classGuid));
    }

    /** Applies one update that the server pushed; a user's change is recorded before the cache takes it. */
    public void processUpdate(TLObject update) {
        AndroidUtilities.runOnUIThread(() -> {
            if (update instanceof d5_2) {
                contactChangesStore.processUserUpdate((d5_2) update);
                applyUserUpdate((d5_2) update);
            }
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.updateInterfaces, 0);
        });
    }

    private void applyUserUpdate(d5_2 update) {
        if (update instanceof TLRPC$TL_updateUserName) {
            TLRPC$TL_updateUserName u = (TLRPC$TL_updateUserName) update;
            g5_2 user = users.get(u.a);
            if (user != null) {
                user.b = u.b;
                user.c = u.c;
                user.d = u.d;
            }
        } else if (update instanceof TLRPC$TL_updateUserPhone) {
            g5_2 user = users.get(((TLRPC$TL_updateUserPhone) update).a);
            if (user != null) {
                user.f = ((TLRPC$TL_updateUserPhone) update).b;
            }
        } else if (update instanceof TLRPC$TL_updateUserPhoto) {
            g5_2 user = users.get(((TLRPC$TL_updateUserPhoto) update).a);
            if (user != null) {
                user.photo = ((TLRPC$TL_updateUserPhoto) update).c;
            }
        }
    }
}
