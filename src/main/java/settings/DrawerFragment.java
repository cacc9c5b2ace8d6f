package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.autojoin.AppSettings;


/** Settings page: the side menu. */
public class DrawerFragment extends SettingsPage {

    public DrawerFragment() {
        super(LocaleController.getString("Drawer", R.string.Drawer));
        addRow(LocaleController.getString("AccDescrProfilePicture", R.string.AccDescrProfilePicture), AppSettings::isDrawerProfilePicture, AppSettings::setDrawerProfilePicture);
        addRow(LocaleController.getString("BlurAvatarBackground", R.string.BlurAvatarBackground), AppSettings::isBlurAvatarBackground, AppSettings::setBlurAvatarBackground);
        addRow(LocaleController.getString("DarkenAvatarBackground", R.string.DarkenAvatarBackground), AppSettings::isDarkenAvatarBackground, AppSettings::setDarkenAvatarBackground);
        addRow(LocaleController.getString("HidePhone", R.string.HidePhone), AppSettings::isDrawerHidePhone, AppSettings::setDrawerHidePhone);
    }
}
