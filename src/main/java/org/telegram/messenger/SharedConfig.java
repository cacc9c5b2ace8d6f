package org.telegram.messenger;

/** Settings shared by all accounts, read once at start from the global settings. */
public class SharedConfig {

    /** Text size of the article reader, in sp. */
    public static int ivFontSize = 16;

    public static void loadConfig() {
        ivFontSize = MessagesController.getGlobalMainSettings().getInt("iv_font_size", ivFontSize);
    }
}
