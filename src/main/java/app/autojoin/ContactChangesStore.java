/*
 * Turns incoming user updates about name, username, phone or photo into ContactChange records kept
 * in the contacts_changes table of the selected account's database. processUserUpdate builds a
 * record, enqueueSave posts it to the storage queue, and ContactChangeTask calls saveChange there,
 * so the row is written after processUserUpdate returns. The other methods read, delete or mark
 * rows directly on the calling thread. Each query uses UserConfig.selectedAccount at the moment of
 * the call, so switching accounts changes which database is touched. Database errors in this class
 * are logged or swallowed rather than thrown.
 */
package app.autojoin;

import java.util.ArrayList;
import java.util.Locale;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC$TL_updateUserName;
import org.telegram.tgnet.TLRPC$TL_updateUserPhone;
import org.telegram.tgnet.TLRPC$TL_updateUserPhoto;
import org.telegram.tgnet.TLRPC$TL_userProfilePhotoEmpty;
import org.telegram.tgnet.TLUserUpdate;
import org.telegram.tgnet.TLUser;

/** Contacts' changes of name, username, phone and photo, kept in the contacts_changes table. */
public class ContactChangesStore {
    /**
     * A null id means a new row, so a plain INSERT lets the database assign the id; a set id uses
     * REPLACE to overwrite the row with that id. A null change date leaves that column out of the
     * statement rather than binding it. A null user id fails when unboxed for bindLong, and that
     * exception, like any database error, is only logged.
     */
    private static void insertOrReplaceChange(ContactChange change) {
        try {
            SQLitePreparedStatement state;

            if (change.getId() == null) {
                state = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase()
                        .executeFast(change.getChangeDate() != null ?
                                "INSERT INTO contacts_changes (type, old_value, new_value, user_id, is_new, change_date) VALUES(?, ?, ?, ?, ?, ?)" :
                                "INSERT INTO contacts_changes (type, old_value, new_value, user_id, is_new) VALUES(?, ?, ?, ?, ?)");
                state.requery();
                state.bindInteger(1, change.getType());
                state.bindString(2, change.getOldValue());
                state.bindString(3, change.getNewValue());
                state.bindLong(4, change.getUserId());
                state.bindInteger(5, change.isNew() ? 1 : 0);
                if (change.getChangeDate() != null) {
                    state.bindString(6, change.getChangeDate());
                }
            } else {
                state = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase()
                        .executeFast(change.getChangeDate() != null ?
                                "REPLACE INTO contacts_changes (id, type, old_value, new_value, user_id, is_new, change_date) VALUES(?, ?, ?, ?, ?, ?, ?)" :
                                "REPLACE INTO contacts_changes (id, type, old_value, new_value, user_id, is_new) VALUES(?, ?, ?, ?, ?, ?)");
                state.requery();
                state.bindLong(1, change.getId());
                state.bindInteger(2, change.getType());
                state.bindString(3, change.getOldValue());
                state.bindString(4, change.getNewValue());
                state.bindLong(5, change.getUserId());
                state.bindInteger(6, change.isNew() ? 1 : 0);
                if (change.getChangeDate() != null) {
                    state.bindString(7, change.getChangeDate());
                }
            }
            state.step();
            state.dispose();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /**
     * Runs on the caller's thread; processUserUpdate reaches it through the storage queue instead.
     */
    public static void saveChange(ContactChange change) {
        insertOrReplaceChange(change);
    }

    /**
     * Removes every stored change for the selected account and leaves the change counter kept in
     * AppSettings as it is.
     */
    public void clearChanges() {
        try {
            SQLitePreparedStatement state = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().executeFast("DELETE FROM contacts_changes");
            state.step();
            state.dispose();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    public void deleteChange(long id) {
        try {
            // The id is a long, so concatenating it into the SQL only adds digits and a possible
            // minus sign.
            SQLitePreparedStatement state = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().executeFast("DELETE FROM contacts_changes WHERE id = " + id);
            state.step();
            state.dispose();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    public void deleteChangesForUser(long userId) {
        try {
            SQLitePreparedStatement state = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().executeFast("DELETE FROM contacts_changes WHERE user_id = " + userId);
            state.step();
            state.dispose();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /**
     * A filterType or userId of 0 drops that condition. For example filterType 2, limit 20, userId
     * 5 runs "SELECT * FROM contacts_changes WHERE type=2 and user_id=5 ORDER BY change_date DESC
     * LIMIT 20". The list holds ContactChange items, newest date first; on a query error the items
     * read so far are returned.
     */
    public ArrayList getChanges(int filterType, int limit, long userId) {
        String whereClause = "";

        if (filterType != 0) {
            whereClause += "type=" + filterType;
        }

        if (userId != 0) {
            if (whereClause.equals("")) {
                whereClause += "user_id=" + userId;
            } else {
                whereClause += " and user_id=" + userId;
            }
        }

        ArrayList result = new ArrayList();
        SQLiteCursor cursor = null;

        try {
            cursor = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().queryFinalized(
                    String.format(Locale.US, "SELECT * FROM contacts_changes%s ORDER BY change_date DESC LIMIT %d", whereClause.equals("") ? "" : " WHERE " + whereClause, limit));

            while (cursor.next()) {
                ContactChange item = new ContactChange();

                // Columns are read by position from SELECT *, so this mapping depends on the
                // table's column order.
                item.setId(cursor.longValue(0));
                item.setType(cursor.intValue(1));
                item.setNewValue(cursor.stringValue(2));
                item.setOldValue(cursor.stringValue(3));
                item.setUserId(cursor.longValue(4));
                item.setNew(cursor.intValue(5) == 1);
                item.setChangeDate(cursor.stringValue(6));

                result.add(item);
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.dispose();
            }
        }

        return result;
    }

    public void markAllSeen() {
        try {
            // Clears the unseen flag on every row, for all users, in one statement.
            SQLitePreparedStatement state = MessagesStorage.getInstance(UserConfig.selectedAccount).getDatabase().executeFast("UPDATE contacts_changes SET is_new = ?");
            state.requery();
            state.bindInteger(1, 0);
            state.step();
            state.dispose();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /**
     * Returns true only when a record was queued; updates about the account's own user, about
     * users missing from the MessagesController cache, or of any other update class return false
     * with nothing stored.
     */
    public boolean processUserUpdate(TLUserUpdate update) {
        String oldUsername = "";
        String newUsername = "";
        String oldFullName = "";
        String newFullName = "";

        ContactChange change = new ContactChange();

        if (update instanceof TLRPC$TL_updateUserName nameUpdate) {
            TLUser user = MessagesController.getInstance(UserConfig.selectedAccount).getUser(update.user_id);

            if (update.user_id == UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId() || user == null)
                return false;

            change.setUserId(user.id);
            change.setNew(true);

            // Prepare full name

            try {
                // Missing parts become empty strings and the space is always kept, so first name
                // "Ann" with no last name gives "Ann "; both sides are built the same way, so the
                // comparison below stays consistent.
                oldFullName = (user.first_name == null ? "" : user.first_name) + " " + (user.last_name == null ? "" : user.last_name);
            } catch (Exception ignored) {
            }

            try {
                newFullName = (nameUpdate.first_name == null ? "" : nameUpdate.first_name)
                        + " " + (nameUpdate.last_name == null ? "" : nameUpdate.last_name);
            } catch (Exception ignored) {
            }

            // Prepare username

            try {
                oldUsername = user.username != null ? user.username : "";
            } catch (Exception ignored) {
            }

            try {
                newUsername = nameUpdate.username != null ? String.valueOf(nameUpdate.username) : "";
            } catch (Exception ignored) {
            }

            try {
                boolean differentNames = !oldFullName.equals(newFullName);
                boolean differentUserNames = !oldUsername.equals(newUsername);

                // A username change takes precedence: when both username and full name differ,
                // only the username change is recorded; when neither differs, nothing is stored.
                if (differentUserNames) {
                    change.setNewValue(newUsername);
                    change.setOldValue(oldUsername);
                    change.setType(ContactChange.TYPE_USERNAME);
                } else if (differentNames) {
                    change.setNewValue(newFullName);
                    change.setOldValue(oldFullName);
                    change.setType(ContactChange.TYPE_PROFILE_UPDATE_NAME);
                } else return false; // no changes
            } catch (Exception ignored) {
            }
        } else if (update instanceof TLRPC$TL_updateUserPhone phoneUpdate) {
            TLUser user = MessagesController.getInstance(UserConfig.selectedAccount).getUser(update.user_id);

            if (update.user_id == UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId() || user == null)
                return false;

            change.setUserId(user.id);
            change.setNew(true);
            // Phone changes are recorded without comparing old and new values, so an update
            // repeating the same number still produces a record.
            change.setNewValue(phoneUpdate.phone);
            change.setOldValue(user.phone);
            change.setType(ContactChange.TYPE_PHONE);

        } else if (update instanceof TLRPC$TL_updateUserPhoto photoUpdate) {
            TLUser user = MessagesController.getInstance(UserConfig.selectedAccount).getUser(update.user_id);

            if (update.user_id == UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId() || user == null)
                return false;

            change.setUserId(user.id);
            change.setNew(true);

            // The update date is in seconds and is stored as milliseconds in text, so a date of 12
            // becomes "12000"; a zero date leaves the change date null and the insert omits it.
            if (photoUpdate.date != 0) {
                change.setChangeDate(photoUpdate.date * 1000L + "");
            }

            change.setType(ContactChange.TYPE_PROFILE_UPDATE_PHOTO);

            // Old value codes: "0" when previous is set and the photo is empty, "1" when previous is set
            // otherwise, "2" when previous is clear.
            if (photoUpdate.previous && photoUpdate.photo instanceof TLRPC$TL_userProfilePhotoEmpty) {
                change.setOldValue(0 + "");
            } else if (photoUpdate.previous) {
                change.setOldValue(1 + "");
            } else {
                change.setOldValue(2 + "");
            }

            // New value is eight '#'-separated fields: the four of photo_small, then the four of photo_big, in
            // the order parsePhotoInfo reads them back. It stays null for code "1" or when either
            // part is missing.
            if (!change.getOldValue().equals(1 + "") && photoUpdate.photo != null &&
                    photoUpdate.photo.photo_small != null && photoUpdate.photo.photo_big != null) {
                change.setNewValue(
                        photoUpdate.photo.photo_small.dc_id + "#" + photoUpdate.photo.photo_small.local_id + "#" + photoUpdate.photo.photo_small.volume_id + "#" + photoUpdate.photo.photo_small.secret + "#" +
                                photoUpdate.photo.photo_big.dc_id + "#" + photoUpdate.photo.photo_big.local_id + "#" + photoUpdate.photo.photo_big.volume_id + "#" + photoUpdate.photo.photo_big.secret);
            }
        } else return false;

        // The write is only queued, while the counter and notification below happen at once, so
        // listeners may see the new count before the row exists.
        enqueueSave(change);

        // Raises the per-account count of recorded changes by one for each true return.
        int count = AppSettings.getContactChangesCount(UserConfig.selectedAccount) + 1;
        AppSettings.setContactChangesCount(UserConfig.selectedAccount, count);

        NotificationCenter.getInstance(UserConfig.selectedAccount).postNotificationName(NotificationCenter.mainUserInfoChanged); // notif count

        return true;
    }

    /**
     * Posts a ContactChangeTask to the selected account's storage queue, so the row is written
     * later on that queue's thread.
     */
    public void enqueueSave(ContactChange change) {
        MessagesStorage.getInstance(UserConfig.selectedAccount).getStorageQueue().postRunnable(new ContactChangeTask(change));
    }
}
