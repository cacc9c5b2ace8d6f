package app.autojoin;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/** The app's own settings, kept in SharedPreferences. */
public class AppSettings {

    private static SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("appsettings", Context.MODE_PRIVATE);
    }

    /** The passcode that guards secret conversations; empty when none is set. */
    public static String getSecretChatPasscode() {
        return getPreferences().getString("secretChatPasscode", "");
    }

    /** Whether the app shows dates in the Persian (Shamsi) calendar; the Display page's switch. */
    public static boolean isShowShamsiDate() {
        return getPreferences().getBoolean("showShamsiDate", false);
    }
}
