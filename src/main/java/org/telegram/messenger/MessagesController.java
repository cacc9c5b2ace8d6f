package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_updateUserName;
import org.telegram.tgnet.g5_2;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/** Per-account cache of users and chats, and the place where the server's updates are applied. */
public class MessagesController {

    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private final ConcurrentHashMap<Long, g5_2> users = new ConcurrentHashMap<>();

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

    /** The account's contacts, once loaded from the server. */
    public final ArrayList<g5_2> contacts = new ArrayList<>();
    public boolean contactsLoaded;

    public void setContacts(ArrayList<g5_2> users) {
        contacts.clear();
        for (g5_2 user : users) {
            putUser(user);
            contacts.add(user);
        }
        contactsLoaded = true;
    }

    /** Applies one update that the server pushed. */
    public void processUpdate(TLObject update) {
        if (update instanceof TLRPC$TL_updateUserName) {
            TLRPC$TL_updateUserName nameUpdate = (TLRPC$TL_updateUserName) update;
            g5_2 user = users.get(nameUpdate.a);
            if (user != null) {
                user.b = nameUpdate.b;
                user.c = nameUpdate.c;
                user.d = nameUpdate.d;
            }
        }
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.updateInterfaces, 0));
    }
}
