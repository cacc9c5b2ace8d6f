package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: general options. */
public class GeneralFragment extends SettingsPage {

    public GeneralFragment() {
        super(LocaleController.getString("GeneralSettings", R.string.GeneralSettings));
    }
}
