package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: what the chats show. */
public class DisplayFragment extends SettingsPage {

    public DisplayFragment() {
        super(LocaleController.getString("FilterChats", R.string.FilterChats));
    }
}
