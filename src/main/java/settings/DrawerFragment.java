package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: the side menu. */
public class DrawerFragment extends SettingsPage {

    public DrawerFragment() {
        super(LocaleController.getString("Drawer", R.string.Drawer));
    }
}
