/*
 * Holds each account's logged-in user id, persisted in a per-account settings file, together with
 * the current user object kept in memory. It also provides perAccount, the lazy per-index
 * construction used by the other per-account classes. loadConfig restores only the id; the user
 * object exists only after setCurrentUser.
 */
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.tgnet.TLUser;

import java.util.function.IntFunction;

/** Per-account settings of the logged-in user. */
public class UserConfig {

    /**
     * Sets the size of every per-account array, so valid account indices are 0 to 3.
     */
    public static final int MAX_ACCOUNT_COUNT = 4;

    public static int selectedAccount;

    private static final UserConfig[] Instance = new UserConfig[MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private long clientUserId;
    private TLUser currentUser;

    public static UserConfig getInstance(int num) {
        return perAccount(Instance, num, UserConfig::new);
    }

    /** The account's object, made on first use. */
    public static <T> T perAccount(T[] instances, int num, IntFunction<T> create) {
        // Locking on the array means concurrent first calls for one index create a single object.
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = create.apply(num);
            }
            return instances[num];
        }
    }

    private UserConfig(int account) {
        currentAccount = account;
    }

    private SharedPreferences getPreferences() {
        // Account 0 uses "userconfig", and account 2 uses "userconfig2".
        return ApplicationLoader.applicationContext.getSharedPreferences("userconfig" + (currentAccount == 0 ? "" : currentAccount), Context.MODE_PRIVATE);
    }

    public void loadConfig() {
        // Only the id is restored; getCurrentUser stays null until setCurrentUser runs.
        clientUserId = getPreferences().getLong("clientUserId", 0);
    }

    public boolean isClientActivated() {
        // A stored id of 0 means no account is logged in.
        return clientUserId != 0;
    }

    public long getClientUserId() {
        return clientUserId;
    }

    public TLUser getCurrentUser() {
        return currentUser;
    }

    /** The id is kept across restarts. */
    public void setCurrentUser(TLUser user) {
        currentUser = user;
        clientUserId = user.id;
        // apply writes asynchronously, while the in-memory id changes at once.
        getPreferences().edit().putLong("clientUserId", clientUserId).apply();
    }
}
