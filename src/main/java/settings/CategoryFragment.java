package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: chat categories. */
public class CategoryFragment extends SettingsPage {

    public CategoryFragment() {
        super(LocaleController.getString("CategorySetting", R.string.CategorySetting));
        addRow(LocaleController.getString("DefaultCategory", R.string.DefaultCategory), "defaultCategory", false);
        addRow(LocaleController.getString("IconCategory", R.string.IconCategory), "iconCategory", true);
        addRow(LocaleController.getString("ForwardCategory", R.string.ForwardCategory), "forwardCategory", false);
    }
}
