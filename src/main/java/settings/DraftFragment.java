package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.autojoin.AppSettings;


/** Settings page: drafts. */
public class DraftFragment extends SettingsPage {

    public DraftFragment() {
        super(LocaleController.getString("Draft", R.string.Draft));
        addRow(LocaleController.getString("Drafts", R.string.Drafts), AppSettings::isDrafts, AppSettings::setDrafts);
        addRow(LocaleController.getString("NewDrafts", R.string.NewDrafts), AppSettings::isNewDrafts, AppSettings::setNewDrafts);
    }
}
