/*
 * A settings page for the side menu with four switches; only the profile picture row defaults to
 * on, while the avatar background and phone-hiding rows default to off.
 */
package settings;

import org.telegram.messenger.R;

/** Settings page: the side menu. */
public class DrawerFragment extends SettingsPage {

    public DrawerFragment() {
        super(R.string.Drawer);
        addRow(R.string.AccDescrProfilePicture, "drawerProfilePicture", true);
        addRow(R.string.BlurAvatarBackground, "blurAvatarBackground", false);
        addRow(R.string.DarkenAvatarBackground, "darkenAvatarBackground", false);
        addRow(R.string.HidePhone, "drawerHidePhone", false);
    }
}
