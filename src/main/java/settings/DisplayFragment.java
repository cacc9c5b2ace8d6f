/*
 * A settings page of eight display switches, from the custom font to confirming voice and video
 * messages, each off by default. The rows appear in the list in the order they are added here.
 */
package settings;

import org.telegram.messenger.R;

/** Settings page: what the chats show. */
public class DisplayFragment extends SettingsPage {

    public DisplayFragment() {
        super(R.string.FilterChats);
        addRow(R.string.Font, "customFont", false);
        addRow(R.string.ShowShamsiDate, "showShamsiDate", false);
        addRow(R.string.ShowDeletedMessages, "showDeletedMessages", false);
        addRow(R.string.ShowEditedMessages, "showEditedMessages", false);
        addRow(R.string.ShowCountReal, "showCountReal", false);
        addRow(R.string.HideBottomSilentChannel, "hideBottomSilentChannel", false);
        addRow(R.string.ConfirmVoiceMessage, "confirmVoiceMessage", false);
        addRow(R.string.ConfirmVideoMessage, "confirmVideoMessage", false);
    }
}
