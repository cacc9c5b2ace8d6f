/*
 * Wraps one change so its write to contacts_changes can be posted to a queue and run later through
 * saveChange.
 */
package app.autojoin;

/** Runnable that stores a contact change. */
public final class ContactChangeTask implements Runnable {
    public final ContactChange change;

    public ContactChangeTask(ContactChange change) {
        this.change = change;
    }

    @Override
    public final void run() {
        ContactChangesStore.saveChange(change);
    }
}
