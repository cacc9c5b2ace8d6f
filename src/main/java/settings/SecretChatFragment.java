package settings;

import org.telegram.messenger.R;

/** Settings page: secret conversations, opened in mode 2 (ask for the passcode) when one is set, else 0. */
public class SecretChatFragment extends SettingsPage {

    public SecretChatFragment(int mode) {
        super(R.string.SecretConversation);
    }
}
