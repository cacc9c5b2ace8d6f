package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.autojoin.AppSettings;


/** Settings page: contacts. */
public class ContactsFragment extends SettingsPage {

    public ContactsFragment() {
        super(LocaleController.getString("Contacts", R.string.Contacts));
        addRow(LocaleController.getString("MutualContacts", R.string.MutualContacts), AppSettings::isMutualContacts, AppSettings::setMutualContacts);
        addRow(LocaleController.getString("DebugMenuResetContacts", R.string.DebugMenuResetContacts), AppSettings::isResetContacts, AppSettings::setResetContacts);
    }
}
