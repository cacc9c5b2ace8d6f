package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.autojoin.AppSettings;


/** Settings page: general options. */
public class GeneralFragment extends SettingsPage {

    public GeneralFragment() {
        super(LocaleController.getString("GeneralSettings", R.string.GeneralSettings));
        addRow(LocaleController.getString("Icon", R.string.Icon), AppSettings::isShowIcon, AppSettings::setShowIcon);
        addRow(LocaleController.getString("Notifications", R.string.Notifications), AppSettings::isNotifications, AppSettings::setNotifications);
        addRow(LocaleController.getString("EnableAnimations", R.string.EnableAnimations), AppSettings::isEnableAnimations, AppSettings::setEnableAnimations);
    }
}
