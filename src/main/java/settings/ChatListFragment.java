package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: the chat list. */
public class ChatListFragment extends SettingsPage {

    public ChatListFragment() {
        super(LocaleController.getString("ChatListSetting", R.string.ChatListSetting));
        addRow(LocaleController.getString("FloatingButton", R.string.FloatingButton), "floatingButton", true);
        addRow(LocaleController.getString("UnlimitedPinnedDialogs", R.string.UnlimitedPinnedDialogs), "unlimitedPinnedDialogs", false);
    }
}
