/*
 * A settings page of three general switches, for the icon, notifications and animations, each on
 * by default.
 */
package settings;

import org.telegram.messenger.R;

/** Settings page: general options. */
public class GeneralFragment extends SettingsPage {

    public GeneralFragment() {
        super(R.string.GeneralSettings);
        addRow(R.string.Icon, "showIcon", true);
        addRow(R.string.Notifications, "notifications", true);
        addRow(R.string.EnableAnimations, "enableAnimations", true);
    }
}
