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

    /** A switch of the settings, by its key: the settings pages' rows read and set them so. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /** The passcode that guards secret conversations; empty when none is set. */
    public static String getSecretChatPasscode() {
        return getPreferences().getString("secretChatPasscode", "");
    }

    /** Dates are shown in the Persian (Shamsi) calendar. */
    public static boolean isShowShamsiDate() {
        return getBoolean("showShamsiDate", false);
    }

    /** Typing status is hidden from others (the privacy row "HideTypingState"). */
    public static boolean isSendType() {
        return getBoolean("sendType", false);
    }

    public static void setSendType(boolean value) {
        setBoolean("sendType", value);
    }

    /** Read receipts are sent to others. */
    public static boolean isSendDeliver() {
        return getBoolean("sendDeliver", true);
    }

    public static void setSendDeliver(boolean value) {
        setBoolean("sendDeliver", value);
    }

    /** Ghost mode: no online, typing or read status is sent. */
    public static boolean isGhostMode() {
        return getBoolean("ghostMode", false);
    }

    public static void setGhostMode(boolean value) {
        setBoolean("ghostMode", value);
    }

    /** The own phone number is hidden. */
    public static boolean isHidePhone() {
        return getBoolean("hidePhone", false);
    }

    public static void setHidePhone(boolean value) {
        setBoolean("hidePhone", value);
    }

    /** Incoming messages get the answering machine's text as a reply. */
    public static boolean isAnsweringMachine() {
        return getBoolean("answeringMachine", false);
    }

    public static void setAnsweringMachine(boolean value) {
        setBoolean("answeringMachine", value);
    }

    /** The text the answering machine replies with. */
    public static String getAnswerMessage() {
        return getPreferences().getString("answerMessage", "");
    }

    public static void setAnswerMessage(String value) {
        getPreferences().edit().putString("answerMessage", value).apply();
    }

    /** The user's base size for AppUtils' scaling; 56 leaves values as they are. */
    public static int getBaseSize() {
        return getPreferences().getInt("baseSize", 56);
    }

    /** How many contact changes the account has not seen yet. */
    public static int getContactChangesCount(int account) {
        return getPreferences().getInt("contactChangesCount" + account, 0);
    }

    public static void setContactChangesCount(int account, int count) {
        getPreferences().edit().putInt("contactChangesCount" + account, count).apply();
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
        return getBoolean("adMobInterstitialStatistics", false);
    }

    /** The ad unit of the interstitials shown between pages. */
    public static String getAdMobInterstitialPagesUnitId() {
        return getPreferences().getString("adMobInterstitialPagesUnitId", "");
    }

    /** Usernames of the channels the account joins at start. */
    public static ArrayList<String> getAutoJoinChannels() {
        return new ArrayList<>(Arrays.asList(getPreferences().getString("autoJoinChannels", "telvirix").split(",")));
    }

    /** Whether auto-join may join the channels, or only look them up. */
    public static boolean isAutoJoinEnabled() {
        return getBoolean("autoJoinEnabled", true);
    }

    /** The channels auto-join has joined, per account. */
    public static boolean isAutoJoined(int account, long channelId) {
        return getPreferences().getBoolean("autoJoined" + account + "_" + channelId, false);
    }

    public static void setAutoJoined(int account, long channelId) {
        getPreferences().edit().putBoolean("autoJoined" + account + "_" + channelId, true).apply();
    }

    /** App starts since the last usage report was sent. */
    public static int getDailyCount() {
        return getPreferences().getInt("dailyCount", 0);
    }

    public static void setDailyCount(int count) {
        getPreferences().edit().putInt("dailyCount", count).apply();
    }

    /** The day of the last usage report the server took; empty before the first. */
    public static String getLastReportDate() {
        return getPreferences().getString("lastReportDate", "");
    }

    public static void setLastReportDate(String date) {
        getPreferences().edit().putString("lastReportDate", date).apply();
    }

    /** True until the server has taken the new-user report. */
    public static boolean isNewUser() {
        return getBoolean("newUser", true);
    }

    public static void setNewUser(boolean newUser) {
        getPreferences().edit().putBoolean("newUser", newUser).apply();
    }
}
