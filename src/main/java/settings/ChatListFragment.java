/*
 * A settings page with two switch rows: the floating button, on by default, and unlimited pinned
 * dialogs, off by default.
 */
package settings;

import org.telegram.messenger.R;

/** Settings page: the chat list. */
public class ChatListFragment extends SettingsPage {

    public ChatListFragment() {
        super(R.string.ChatListSetting);
        addRow(R.string.FloatingButton, "floatingButton", true);
        addRow(R.string.UnlimitedPinnedDialogs, "unlimitedPinnedDialogs", false);
    }
}
