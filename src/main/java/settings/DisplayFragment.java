package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;


/** Settings page: what the chats show. */
public class DisplayFragment extends SettingsPage {

    public DisplayFragment() {
        super(LocaleController.getString("FilterChats", R.string.FilterChats));
        addRow(LocaleController.getString("Font", R.string.Font), "customFont", false);
        addRow(LocaleController.getString("ShowShamsiDate", R.string.ShowShamsiDate), "showShamsiDate", false);
        addRow(LocaleController.getString("ShowDeletedMessages", R.string.ShowDeletedMessages), "showDeletedMessages", false);
        addRow(LocaleController.getString("ShowEditedMessages", R.string.ShowEditedMessages), "showEditedMessages", false);
        addRow(LocaleController.getString("ShowCountReal", R.string.ShowCountReal), "showCountReal", false);
        addRow(LocaleController.getString("HideBottomSilentChannel", R.string.HideBottomSilentChannel), "hideBottomSilentChannel", false);
        addRow(LocaleController.getString("ConfirmVoiceMessage", R.string.ConfirmVoiceMessage), "confirmVoiceMessage", false);
        addRow(LocaleController.getString("ConfirmVideoMessage", R.string.ConfirmVideoMessage), "confirmVideoMessage", false);
    }
}
