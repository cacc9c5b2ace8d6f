/*
 * A settings page titled by the category string, with three switch rows; only the icon row starts
 * on while its key is unset.
 */
package settings;

import org.telegram.messenger.R;

/** Settings page: chat categories. */
public class CategoryFragment extends SettingsPage {

    public CategoryFragment() {
        super(R.string.CategorySetting);
        addRow(R.string.DefaultCategory, "defaultCategory", false);
        addRow(R.string.IconCategory, "iconCategory", true);
        addRow(R.string.ForwardCategory, "forwardCategory", false);
    }
}
