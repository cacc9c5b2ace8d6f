package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_contacts_contacts;
import org.telegram.tgnet.TLRPC$TL_contacts_getContacts;

/** Waits for the account's contacts to load, or a time limit, and reports once whether they loaded. */
public class ContactsLoadingObserver {

    public interface Callback {
        void onResult(boolean loaded);
    }

    public static void observe(int account, Callback callback, long timeoutMs) {
        MessagesController controller = MessagesController.getInstance(account);
        if (controller.contactsLoaded) {
            callback.onResult(true);
            return;
        }
        // both run on the UI thread: the first one reports
        boolean[] told = new boolean[1];
        Callback once = loaded -> {
            if (!told[0]) {
                told[0] = true;
                callback.onResult(loaded);
            }
        };
        AndroidUtilities.runOnUIThread(() -> once.onResult(false), timeoutMs);
        ConnectionsManager.sendOnUi(account, new TLRPC$TL_contacts_getContacts(), (response, error) -> {
            if (response instanceof TLRPC$TL_contacts_contacts) {
                controller.setContacts(((TLRPC$TL_contacts_contacts) response).users);
            }
            once.onResult(controller.contactsLoaded);
        });
    }
}
