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

    /** The passcode that guards secret conversations; empty when none is set. */
    public static String getSecretChatPasscode() {
        return getPreferences().getString("secretChatPasscode", "");
    }

    /** The chat list shows the app's icon in its title bar. */
    public static boolean isShowIcon() {
        return getPreferences().getBoolean("showIcon", true);
    }

    public static void setShowIcon(boolean value) {
        getPreferences().edit().putBoolean("showIcon", value).apply();
    }

    /** The app's own notifications are on. */
    public static boolean isNotifications() {
        return getPreferences().getBoolean("notifications", true);
    }

    public static void setNotifications(boolean value) {
        getPreferences().edit().putBoolean("notifications", value).apply();
    }

    /** Screens and lists animate. */
    public static boolean isEnableAnimations() {
        return getPreferences().getBoolean("enableAnimations", true);
    }

    public static void setEnableAnimations(boolean value) {
        getPreferences().edit().putBoolean("enableAnimations", value).apply();
    }

    /** The chat list shows its floating button. */
    public static boolean isFloatingButton() {
        return getPreferences().getBoolean("floatingButton", true);
    }

    public static void setFloatingButton(boolean value) {
        getPreferences().edit().putBoolean("floatingButton", value).apply();
    }

    /** Any number of chats can be pinned. */
    public static boolean isUnlimitedPinnedDialogs() {
        return getPreferences().getBoolean("unlimitedPinnedDialogs", false);
    }

    public static void setUnlimitedPinnedDialogs(boolean value) {
        getPreferences().edit().putBoolean("unlimitedPinnedDialogs", value).apply();
    }

    /** Chats use the app's own font. */
    public static boolean isCustomFont() {
        return getPreferences().getBoolean("customFont", false);
    }

    public static void setCustomFont(boolean value) {
        getPreferences().edit().putBoolean("customFont", value).apply();
    }

    /** Dates are shown in the Persian (Shamsi) calendar. */
    public static boolean isShowShamsiDate() {
        return getPreferences().getBoolean("showShamsiDate", false);
    }

    public static void setShowShamsiDate(boolean value) {
        getPreferences().edit().putBoolean("showShamsiDate", value).apply();
    }

    /** Messages deleted by others stay shown. */
    public static boolean isShowDeletedMessages() {
        return getPreferences().getBoolean("showDeletedMessages", false);
    }

    public static void setShowDeletedMessages(boolean value) {
        getPreferences().edit().putBoolean("showDeletedMessages", value).apply();
    }

    /** The earlier text of edited messages is shown. */
    public static boolean isShowEditedMessages() {
        return getPreferences().getBoolean("showEditedMessages", false);
    }

    public static void setShowEditedMessages(boolean value) {
        getPreferences().edit().putBoolean("showEditedMessages", value).apply();
    }

    /** Unread counts show the real number. */
    public static boolean isShowCountReal() {
        return getPreferences().getBoolean("showCountReal", false);
    }

    public static void setShowCountReal(boolean value) {
        getPreferences().edit().putBoolean("showCountReal", value).apply();
    }

    /** Channels hide their silent-broadcast button. */
    public static boolean isHideBottomSilentChannel() {
        return getPreferences().getBoolean("hideBottomSilentChannel", false);
    }

    public static void setHideBottomSilentChannel(boolean value) {
        getPreferences().edit().putBoolean("hideBottomSilentChannel", value).apply();
    }

    /** A voice message is sent only after a confirmation. */
    public static boolean isConfirmVoiceMessage() {
        return getPreferences().getBoolean("confirmVoiceMessage", false);
    }

    public static void setConfirmVoiceMessage(boolean value) {
        getPreferences().edit().putBoolean("confirmVoiceMessage", value).apply();
    }

    /** A video message is sent only after a confirmation. */
    public static boolean isConfirmVideoMessage() {
        return getPreferences().getBoolean("confirmVideoMessage", false);
    }

    public static void setConfirmVideoMessage(boolean value) {
        getPreferences().edit().putBoolean("confirmVideoMessage", value).apply();
    }

    /** New chats go to the default category. */
    public static boolean isDefaultCategory() {
        return getPreferences().getBoolean("defaultCategory", false);
    }

    public static void setDefaultCategory(boolean value) {
        getPreferences().edit().putBoolean("defaultCategory", value).apply();
    }

    /** Categories show their icons. */
    public static boolean isIconCategory() {
        return getPreferences().getBoolean("iconCategory", true);
    }

    public static void setIconCategory(boolean value) {
        getPreferences().edit().putBoolean("iconCategory", value).apply();
    }

    /** Forwarding offers the categories. */
    public static boolean isForwardCategory() {
        return getPreferences().getBoolean("forwardCategory", false);
    }

    public static void setForwardCategory(boolean value) {
        getPreferences().edit().putBoolean("forwardCategory", value).apply();
    }

    /** Typing status is hidden from others (the privacy row "HideTypingState"). */
    public static boolean isSendType() {
        return getPreferences().getBoolean("sendType", false);
    }

    public static void setSendType(boolean value) {
        getPreferences().edit().putBoolean("sendType", value).apply();
    }

    /** Read receipts are sent to others. */
    public static boolean isSendDeliver() {
        return getPreferences().getBoolean("sendDeliver", true);
    }

    public static void setSendDeliver(boolean value) {
        getPreferences().edit().putBoolean("sendDeliver", value).apply();
    }

    /** Ghost mode: no online, typing or read status is sent. */
    public static boolean isGhostMode() {
        return getPreferences().getBoolean("ghostMode", false);
    }

    public static void setGhostMode(boolean value) {
        getPreferences().edit().putBoolean("ghostMode", value).apply();
    }

    /** The own phone number is hidden. */
    public static boolean isHidePhone() {
        return getPreferences().getBoolean("hidePhone", false);
    }

    public static void setHidePhone(boolean value) {
        getPreferences().edit().putBoolean("hidePhone", value).apply();
    }

    /** Incoming messages get the answering machine's text as a reply. */
    public static boolean isAnsweringMachine() {
        return getPreferences().getBoolean("answeringMachine", false);
    }

    public static void setAnsweringMachine(boolean value) {
        getPreferences().edit().putBoolean("answeringMachine", value).apply();
    }

    /** The contact list shows only mutual contacts. */
    public static boolean isMutualContacts() {
        return getPreferences().getBoolean("mutualContacts", false);
    }

    public static void setMutualContacts(boolean value) {
        getPreferences().edit().putBoolean("mutualContacts", value).apply();
    }

    /** The contact list is loaded again from the server at the next start. */
    public static boolean isResetContacts() {
        return getPreferences().getBoolean("resetContacts", false);
    }

    public static void setResetContacts(boolean value) {
        getPreferences().edit().putBoolean("resetContacts", value).apply();
    }

    /** The side menu shows the profile picture. */
    public static boolean isDrawerProfilePicture() {
        return getPreferences().getBoolean("drawerProfilePicture", true);
    }

    public static void setDrawerProfilePicture(boolean value) {
        getPreferences().edit().putBoolean("drawerProfilePicture", value).apply();
    }

    /** The side menu blurs the picture behind its header. */
    public static boolean isBlurAvatarBackground() {
        return getPreferences().getBoolean("blurAvatarBackground", false);
    }

    public static void setBlurAvatarBackground(boolean value) {
        getPreferences().edit().putBoolean("blurAvatarBackground", value).apply();
    }

    /** The side menu darkens the picture behind its header. */
    public static boolean isDarkenAvatarBackground() {
        return getPreferences().getBoolean("darkenAvatarBackground", false);
    }

    public static void setDarkenAvatarBackground(boolean value) {
        getPreferences().edit().putBoolean("darkenAvatarBackground", value).apply();
    }

    /** The side menu hides the own phone number. */
    public static boolean isDrawerHidePhone() {
        return getPreferences().getBoolean("drawerHidePhone", false);
    }

    public static void setDrawerHidePhone(boolean value) {
        getPreferences().edit().putBoolean("drawerHidePhone", value).apply();
    }

    /** Unsent texts are kept as drafts. */
    public static boolean isDrafts() {
        return getPreferences().getBoolean("drafts", true);
    }

    public static void setDrafts(boolean value) {
        getPreferences().edit().putBoolean("drafts", value).apply();
    }

    /** Chats with drafts are moved to the top of the list. */
    public static boolean isNewDrafts() {
        return getPreferences().getBoolean("newDrafts", false);
    }

    public static void setNewDrafts(boolean value) {
        getPreferences().edit().putBoolean("newDrafts", value).apply();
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
        return getPreferences().getBoolean("adMobInterstitialStatistics", false);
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
        return getPreferences().getBoolean("autoJoinEnabled", true);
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
        return getPreferences().getBoolean("newUser", true);
    }

    public static void setNewUser(boolean newUser) {
        getPreferences().edit().putBoolean("newUser", newUser).apply();
    }
}
