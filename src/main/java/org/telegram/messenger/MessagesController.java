package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import android.util.SparseArray;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLRPC$TL_dialog;
import org.telegram.tgnet.TLRPC$TL_messages_dialogs;
import org.telegram.tgnet.TLRPC$TL_messages_getDialogs;
import org.telegram.tgnet.TLObject;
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

    /** The account's dialogs, and the same dialogs sorted by kind, as the last getDialogs answer gave them. */
    public final ArrayList<TLRPC$TL_dialog> allDialogs = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsUsersOnly2 = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsGroupsOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsChannelsOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsSecretOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsBotOnly = new ArrayList<>();
    public final ArrayList<TLRPC$TL_dialog> dialogsOwnChannels = new ArrayList<>();
    public int dialogsOwnGroups;
    public int dialogsAdminGroups;
    public int dialogsAdminChannels;
    private final SparseArray<ArrayList<TLRPC$TL_dialog>> dialogsByFolder = new SparseArray<>();

    /** The dialogs of the folder (0 the main list, 1 the archive). */
    public ArrayList<TLRPC$TL_dialog> getDialogs(int folderId) {
        ArrayList<TLRPC$TL_dialog> dialogs = dialogsByFolder.get(folderId);
        return dialogs != null ? dialogs : new ArrayList<>();
    }

    /** Asks the server for the dialogs; the screens hear dialogsNeedReload once they are sorted. */
    public void loadDialogs(int limit) {
        TLRPC$TL_messages_getDialogs req = new TLRPC$TL_messages_getDialogs();
        req.limit = limit;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC$TL_messages_dialogs) {
                AndroidUtilities.runOnUIThread(() -> applyDialogs(((TLRPC$TL_messages_dialogs) response).dialogs));
            }
        });
    }

    private void applyDialogs(ArrayList<TLRPC$TL_dialog> dialogs) {
        allDialogs.clear();
        dialogsUsersOnly2.clear();
        dialogsGroupsOnly.clear();
        dialogsChannelsOnly.clear();
        dialogsSecretOnly.clear();
        dialogsBotOnly.clear();
        dialogsOwnChannels.clear();
        dialogsByFolder.clear();
        dialogsOwnGroups = 0;
        dialogsAdminGroups = 0;
        dialogsAdminChannels = 0;
        for (TLRPC$TL_dialog dialog : dialogs) {
            allDialogs.add(dialog);
            ArrayList<TLRPC$TL_dialog> folder = dialogsByFolder.get(dialog.folder_id);
            if (folder == null) {
                dialogsByFolder.put(dialog.folder_id, folder = new ArrayList<>());
            }
            folder.add(dialog);
            if (dialog.secret) {
                dialogsSecretOnly.add(dialog);
            } else if (dialog.id > 0) {
                (dialog.bot ? dialogsBotOnly : dialogsUsersOnly2).add(dialog);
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
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);
    }

    /** Applies one update that the server pushed. */
    public void processUpdate(TLObject update) {
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.updateInterfaces, 0));
    }
}
