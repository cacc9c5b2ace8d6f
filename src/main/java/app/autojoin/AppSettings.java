package app.autojoin;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** The app's own settings, kept in SharedPreferences. */
public class AppSettings {

    private static SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("appsettings", Context.MODE_PRIVATE);
    }

    /** The settings pages' switches, by key. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /** Guards secret conversations; empty when none. */
    public static String getSecretChatPasscode() {
        return getPreferences().getString("secretChatPasscode", "");
    }

    public static void setSecretChatPasscode(String passcode) {
        getPreferences().edit().putString("secretChatPasscode", passcode).apply();
    }

    public static boolean isShowShamsiDate() {
        return getBoolean("showShamsiDate", false);
    }

    /** True hides the typing status (the privacy row "HideTypingState"). */
    public static boolean isSendType() {
        return getBoolean("sendType", false);
    }

    public static boolean isSendDeliver() {
        return getBoolean("sendDeliver", true);
    }

    /** No online, typing or read status is sent. */
    public static boolean isGhostMode() {
        return getBoolean("ghostMode", false);
    }

    public static boolean isHidePhone() {
        return getBoolean("hidePhone", false);
    }

    public static boolean isAnsweringMachine() {
        return getBoolean("answeringMachine", false);
    }

    public static String getAnswerMessage() {
        return getPreferences().getString("answerMessage", "");
    }

    public static void setAnswerMessage(String value) {
        getPreferences().edit().putString("answerMessage", value).apply();
    }

    /** AppUtils' scaling base; 56 leaves values as they are. */
    public static int getBaseSize() {
        return getPreferences().getInt("baseSize", 56);
    }

    /** Contact changes not seen yet. */
    public static int getContactChangesCount(int account) {
        return getPreferences().getInt("contactChangesCount" + account, 0);
    }

    public static void setContactChangesCount(int account, int count) {
        getPreferences().edit().putInt("contactChangesCount" + account, count).apply();
    }

    /** The token of the app's web calls: the same all day. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Ends in '/'; empty until set. */
    public static String getServerUrl() {
        return getPreferences().getString("serverUrl", "");
    }

    public static void setServerUrl(String url) {
        getPreferences().edit().putString("serverUrl", url).apply();
    }

    /** The statistics screen shows an interstitial ad when left. */
    public static boolean isAdMobInterstitialStatistics() {
        return getBoolean("adMobInterstitialStatistics", false);
    }

    public static String getAdMobInterstitialPagesUnitId() {
        return getPreferences().getString("adMobInterstitialPagesUnitId", "");
    }

    /** Usernames joined at start. */
    public static ArrayList<String> getAutoJoinChannels() {
        return new ArrayList<>(Arrays.asList(getPreferences().getString("autoJoinChannels", "telvirix").split(",")));
    }

    /** False: auto-join only looks the channels up. */
    public static boolean isAutoJoinEnabled() {
        return getBoolean("autoJoinEnabled", true);
    }

    /** App starts since the last usage report. */
    public static int getDailyCount() {
        return getPreferences().getInt("dailyCount", 0);
    }

    public static void setDailyCount(int count) {
        getPreferences().edit().putInt("dailyCount", count).apply();
    }

    /** Empty before the first report. */
    public static String getLastReportDate() {
        return getPreferences().getString("lastReportDate", "");
    }

    public static void setLastReportDate(String date) {
        getPreferences().edit().putString("lastReportDate", date).apply();
    }

    public static boolean isNewUser() {
        return getBoolean("newUser", true);
    }

    public static void setNewUser(boolean newUser) {
        setBoolean("newUser", newUser);
    }
}
