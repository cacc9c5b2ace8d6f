package settings;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import app.autojoin.AppSettings;


/** Settings page: what the chats show. */
public class DisplayFragment extends SettingsPage {

    public DisplayFragment() {
        super(LocaleController.getString("FilterChats", R.string.FilterChats));
        addRow(LocaleController.getString("Font", R.string.Font), AppSettings::isCustomFont, AppSettings::setCustomFont);
        addRow(LocaleController.getString("ShowShamsiDate", R.string.ShowShamsiDate), AppSettings::isShowShamsiDate, AppSettings::setShowShamsiDate);
        addRow(LocaleController.getString("ShowDeletedMessages", R.string.ShowDeletedMessages), AppSettings::isShowDeletedMessages, AppSettings::setShowDeletedMessages);
        addRow(LocaleController.getString("ShowEditedMessages", R.string.ShowEditedMessages), AppSettings::isShowEditedMessages, AppSettings::setShowEditedMessages);
        addRow(LocaleController.getString("ShowCountReal", R.string.ShowCountReal), AppSettings::isShowCountReal, AppSettings::setShowCountReal);
        addRow(LocaleController.getString("HideBottomSilentChannel", R.string.HideBottomSilentChannel), AppSettings::isHideBottomSilentChannel, AppSettings::setHideBottomSilentChannel);
        addRow(LocaleController.getString("ConfirmVoiceMessage", R.string.ConfirmVoiceMessage), AppSettings::isConfirmVoiceMessage, AppSettings::setConfirmVoiceMessage);
        addRow(LocaleController.getString("ConfirmVideoMessage", R.string.ConfirmVideoMessage), AppSettings::isConfirmVideoMessage, AppSettings::setConfirmVideoMessage);
    }
}
