package app.autojoin;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /** Today's date, the token of the app's web calls: the same value all day. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The app's own web server, ending in '/'; empty until set. */
    public static String getServerUrl() {
        return getPreferences().getString("serverUrl", "");
    }

    public static void setServerUrl(String url) {
        getPreferences().edit().putString("serverUrl", url).apply();
    }

    /** Whether the statistics screen shows an interstitial ad when it is left. */
    public static boolean isAdMobInterstitialStatistics() {
        return getPreferences().getBoolean("adMobInterstitialStatistics", false);
    }

    /** The ad unit of the interstitials shown between pages. */
    public static String getAdMobInterstitialPagesUnitId() {
        return getPreferences().getString("adMobInterstitialPagesUnitId", "");
    }
}
