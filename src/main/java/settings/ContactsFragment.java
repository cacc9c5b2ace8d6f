package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: contacts. */
public class ContactsFragment extends SettingsPage {

    public ContactsFragment() {
        super(LocaleController.getString("Contacts", R.string.Contacts));
        addRow(LocaleController.getString("MutualContacts", R.string.MutualContacts), "mutualContacts", false);
        addRow(LocaleController.getString("DebugMenuResetContacts", R.string.DebugMenuResetContacts), "resetContacts", false);
    }
}
