package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.autojoin.AppSettings;


/** Settings page: chat categories. */
public class CategoryFragment extends SettingsPage {

    public CategoryFragment() {
        super(LocaleController.getString("CategorySetting", R.string.CategorySetting));
        addRow(LocaleController.getString("DefaultCategory", R.string.DefaultCategory), AppSettings::isDefaultCategory, AppSettings::setDefaultCategory);
        addRow(LocaleController.getString("IconCategory", R.string.IconCategory), AppSettings::isIconCategory, AppSettings::setIconCategory);
        addRow(LocaleController.getString("ForwardCategory", R.string.ForwardCategory), AppSettings::isForwardCategory, AppSettings::setForwardCategory);
    }
}
