package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: the side menu. */
public class DrawerFragment extends SettingsPage {

    public DrawerFragment() {
        super(LocaleController.getString("Drawer", R.string.Drawer));
        addRow(LocaleController.getString("AccDescrProfilePicture", R.string.AccDescrProfilePicture), "drawerProfilePicture", true);
        addRow(LocaleController.getString("BlurAvatarBackground", R.string.BlurAvatarBackground), "blurAvatarBackground", false);
        addRow(LocaleController.getString("DarkenAvatarBackground", R.string.DarkenAvatarBackground), "darkenAvatarBackground", false);
        addRow(LocaleController.getString("HidePhone", R.string.HidePhone), "drawerHidePhone", false);
    }
}
