package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_contacts_contacts;
import org.telegram.tgnet.TLRPC$TL_contacts_getContacts;

/**
 * Waits until the account's contacts are loaded from the server, or until a time limit passes,
 * and then reports once whether they loaded.
 */
public class ContactsLoadingObserver {

    /** Told once: true when the contacts loaded, false when the time limit came first. */
    public interface Callback {
        void onResult(boolean loaded);
    }

    private final Callback callback;
    private boolean released;

    private ContactsLoadingObserver(Callback callback) {
        this.callback = callback;
    }

    /** Loads the contacts unless they are already loaded, and reports to the callback. */
    public static void observe(int account, Callback callback, long timeoutMs) {
        ContactsLoadingObserver observer = new ContactsLoadingObserver(callback);
        MessagesController controller = MessagesController.getInstance(account);
        if (controller.contactsLoaded) {
            observer.release(true);
            return;
        }
        AndroidUtilities.runOnUIThread(() -> observer.release(false), timeoutMs);
        ConnectionsManager.getInstance(account).sendRequest(new TLRPC$TL_contacts_getContacts(), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TLRPC$TL_contacts_contacts) {
                controller.setContacts(((TLRPC$TL_contacts_contacts) response).users);
            }
            observer.release(controller.contactsLoaded);
        }));
    }

    private void release(boolean loaded) {
        if (!released) {
            released = true;
            callback.onResult(loaded);
        }
    }
}
