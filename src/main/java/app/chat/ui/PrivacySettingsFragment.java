package app.chat.ui;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import settings.SettingsPage;

/** Settings page: privacy. */
public class PrivacySettingsFragment extends SettingsPage {

    public PrivacySettingsFragment() {
        super(LocaleController.getString("PrivacyTitle", R.string.PrivacyTitle));
    }
}
