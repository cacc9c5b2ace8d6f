/*
 * Has the ChatServer push a new name, phone and photo for user 3 to the logged-in account 0. It
 * then reads what ContactChangesStore recorded. The test waits for login and for the change count
 * in AppSettings, drains the storage queue so the saves are written, then checks each change's old
 * and new values. Last it checks marking all changes seen and deleting them per user. One
 * mainUserInfoChanged notification is expected per change.
 */
package app.autojoin;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLUser;
import org.telegram.tgnet.TLRPC$FileLocation;
import org.telegram.ui.ScreenTestUtil;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The server pushes a contact's new name, phone and photo; the started app records each change. */
@RunWith(RobolectricTestRunner.class)
public class ContactChangesStoreTest {

    @BeforeClass
    public static void startState() {
        // Resets the shared server so user 3 starts from its initial profile.
        ChatServer.getInstance().reset();
    }

    @Test
    public void pushedChangesAreRecordedWithOldAndNewValues() throws Exception {
        MessagesController controller = MessagesController.getInstance(0);
        // Login is taken as done once a non-zero clientUserId is stored in the userconfig
        // preferences.
        ScreenTestUtil.until("login", () -> RuntimeEnvironment.getApplication().getSharedPreferences("userconfig", Context.MODE_PRIVATE).getLong("clientUserId", 0) != 0);
        ContactChangesStore store = controller.contactChangesStore;
        // Clears any earlier changes so the counts below see only this test's three.
        store.clearChanges();
        int[] notified = new int[1];
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> notified[0]++, NotificationCenter.mainUserInfoChanged);
        TLUser before = controller.getUser(3L);
        // Builds the old name as first and last name joined by one space, the same form used for
        // the new name.
        String oldName = before.first_name + " " + before.last_name;
        String oldPhone = before.phone;
        // Adding "o" guarantees a first name that differs from the old one.
        String newFirst = before.first_name + "o";
        String newName = newFirst + " " + before.last_name;

        ChatServer server = ChatServer.getInstance();
        server.changeUserName(3, newFirst, before.last_name, before.username);
        server.changeUserPhone(3, oldPhone + "9");
        // The first location is the old photo and the second the new one. The stored change must
        // hold the second, 22 and 23.
        server.changeUserPhoto(3, location(12, 13), location(22, 23));

        ScreenTestUtil.until("three counted changes", () -> AppSettings.getContactChangesCount(0) == 3);
        // the saves run on the storage queue: let it finish them
        CountDownLatch saved = new CountDownLatch(1);
        // The runnable queues behind the pending saves. When it counts down, the saves ahead of it
        // have run, provided the queue runs tasks in order.
        MessagesStorage.getInstance(0).getStorageQueue().postRunnable(saved::countDown);
        saved.await(5, TimeUnit.SECONDS);
        // Type 0 returns all three changes, while each typed query below returns exactly one.
        assertEquals(3, store.getChanges(0, 10, 3).size());
        assertEquals(3, notified[0]);
        ContactChange name = only(store.getChanges(ContactChange.TYPE_PROFILE_UPDATE_NAME, 10, 3));
        assertEquals(oldName, name.getOldValue());
        assertEquals(newName, name.getNewValue());
        assertEquals(newFirst, controller.getUser(3L).first_name);
        ContactChange phone = only(store.getChanges(ContactChange.TYPE_PHONE, 10, 3));
        assertEquals(oldPhone, phone.getOldValue());
        assertEquals(oldPhone + "9", phone.getNewValue());
        ContactChange photo = only(store.getChanges(ContactChange.TYPE_PROFILE_UPDATE_PHOTO, 10, 3));
        assertEquals(3L, (long) photo.getUserId());
        // parsePhotoInfo rebuilds the new photo's location from the stored change.
        assertEquals(22, photo.parsePhotoInfo().local_id);
        assertEquals(23L, photo.parsePhotoInfo().secret);

        store.markAllSeen();
        // After markAllSeen, even the first change reports isNew false.
        assertEquals(false, ((ContactChange) store.getChanges(0, 10, 3).get(0)).isNew());
        // Deleting by user 3 removes every change, since all three belong to that user.
        store.deleteChangesForUser(3);
        assertEquals(0, store.getChanges(0, 10, 3).size());
    }

    /**
     * Builds a location with only local_id and secret set, the two fields the photo check reads
     * back.
     */
    private static TLRPC$FileLocation location(int localId, long secret) {
        TLRPC$FileLocation location = new TLRPC$FileLocation();
        location.local_id = localId;
        location.secret = secret;
        return location;
    }

    /**
     * Fails unless the raw list holds exactly one element, then casts it to ContactChange.
     */
    private static ContactChange only(ArrayList changes) {
        assertEquals(1, changes.size());
        return (ContactChange) changes.get(0);
    }
}
