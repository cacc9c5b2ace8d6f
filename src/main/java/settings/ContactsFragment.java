/*
 * A settings page under the contacts title with two switch rows, mutual contacts and contact
 * reset, both off by default.
 */
package settings;

import org.telegram.messenger.R;

/** Settings page: contacts. */
public class ContactsFragment extends SettingsPage {

    public ContactsFragment() {
        super(R.string.Contacts);
        addRow(R.string.MutualContacts, "mutualContacts", false);
        addRow(R.string.DebugMenuResetContacts, "resetContacts", false);
    }
}
