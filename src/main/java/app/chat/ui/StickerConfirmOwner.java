package app.chat.ui;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

import settings.SettingsPage;

/** Settings page: the answering machine. */
public class StickerConfirmOwner extends SettingsPage {

    public StickerConfirmOwner() {
        super(LocaleController.getString("AnsweringMachine", R.string.AnsweringMachine));
    }
}
