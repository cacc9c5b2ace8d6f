package org.telegram.messenger;

import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.tgnet.TLGroupCall;

import java.io.File;

/** Per-account database and the queue that writes to it. */
public class MessagesStorage {

    private static final MessagesStorage[] Instance = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private final DispatchQueue storageQueue;
    private SQLiteDatabase database;

    public static MessagesStorage getInstance(int num) {
        return UserConfig.perAccount(Instance, num, MessagesStorage::new);
    }

    private MessagesStorage(int account) {
        currentAccount = account;
        storageQueue = new DispatchQueue("storageQueue_" + account);
    }

    public synchronized void openDatabase() {
        if (database != null) {
            database.close();
        }
        File dir = new File(ApplicationLoader.applicationContext.getFilesDir(), currentAccount == 0 ? "" : "account" + currentAccount);
        dir.mkdirs();
        database = new SQLiteDatabase(new File(dir, "cache4.db"));
        try {
            // the columns in the order ContactChangesStore reads them; change_date defaults to now, in ms
            SQLitePreparedStatement state = database.executeFast("CREATE TABLE IF NOT EXISTS contacts_changes(id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, new_value TEXT, old_value TEXT, user_id INTEGER, is_new INTEGER, change_date INTEGER DEFAULT (CAST((julianday('now') - 2440587.5) * 86400000 AS INTEGER)))");
            state.step();
            state.dispose();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            openDatabase();
        }
        return database;
    }

    public DispatchQueue getStorageQueue() {
        return storageQueue;
    }

    /** Nothing reads a stored call back: the app asks the server. */
    public void putGroupCall(long chatId, TLGroupCall call) {
    }

    /** A dialog, or a topic in it, picked in the dialog picker. */
    public static class TopicKey {
        public long dialogId;
        public int topicId;

        public static TopicKey of(long dialogId, int topicId) {
            TopicKey key = new TopicKey();
            key.dialogId = dialogId;
            key.topicId = topicId;
            return key;
        }
    }
}
