package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: drafts. */
public class DraftFragment extends SettingsPage {

    public DraftFragment() {
        super(LocaleController.getString("Draft", R.string.Draft));
        addRow(LocaleController.getString("Drafts", R.string.Drafts), "drafts", true);
        addRow(LocaleController.getString("NewDrafts", R.string.NewDrafts), "newDrafts", false);
    }
}
