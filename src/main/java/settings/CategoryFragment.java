package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: chat categories. */
public class CategoryFragment extends SettingsPage {

    public CategoryFragment() {
        super(LocaleController.getString("CategorySetting", R.string.CategorySetting));
    }
}
