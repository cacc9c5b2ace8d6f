package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.autojoin.AppSettings;


/** Settings page: the chat list. */
public class ChatListFragment extends SettingsPage {

    public ChatListFragment() {
        super(LocaleController.getString("ChatListSetting", R.string.ChatListSetting));
        addRow(LocaleController.getString("FloatingButton", R.string.FloatingButton), AppSettings::isFloatingButton, AppSettings::setFloatingButton);
        addRow(LocaleController.getString("UnlimitedPinnedDialogs", R.string.UnlimitedPinnedDialogs), AppSettings::isUnlimitedPinnedDialogs, AppSettings::setUnlimitedPinnedDialogs);
    }
}
