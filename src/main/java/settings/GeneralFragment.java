package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: general options. */
public class GeneralFragment extends SettingsPage {

    public GeneralFragment() {
        super(LocaleController.getString("GeneralSettings", R.string.GeneralSettings));
        addRow(LocaleController.getString("Icon", R.string.Icon), "showIcon", true);
        addRow(LocaleController.getString("Notifications", R.string.Notifications), "notifications", true);
        addRow(LocaleController.getString("EnableAnimations", R.string.EnableAnimations), "enableAnimations", true);
    }
}
