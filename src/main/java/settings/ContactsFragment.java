package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: contacts. */
public class ContactsFragment extends SettingsPage {

    public ContactsFragment() {
        super(LocaleController.getString("Contacts", R.string.Contacts));
    }
}
