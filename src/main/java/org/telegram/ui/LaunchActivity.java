package org.telegram.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.voip.VoIPPendingCall;
import org.telegram.ui.ActionBar.ActionBarLayout;

/**
 * The app's one Activity: it holds the stack of screens, opens the settings root first and
 * handles the link it is started with.
 */
public class LaunchActivity extends Activity {

    private ActionBarLayout actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        actionBarLayout.presentFragment(new org.telvirix.ui.SettingsActivity());
        handleIntent(getIntent());
        ApplicationLoader.postInitApplication();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /** A VIEW intent's link is handled once the screen is up. */
    private void handleIntent(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            AndroidUtilities.runOnUIThread(new LaunchSessionTask(this, new DeepLinkData(intent.getData())));
        }
    }

    /** Opens the screen that the app's own link names; any other link goes to an outside viewer. */
    public static void handleDeepLink(LaunchActivity activity, DeepLinkData link) {
        if (link.screen == null) {
            openUrl(activity, link.uri.toString());
            return;
        }
        switch (link.screen) {
            case "calendar":
                // tg://calendar?date=<unix seconds of the day to show>
                activity.actionBarLayout.presentFragment(new PersianCalendarActivity(link.getLong("date") != 0 ? link.getLong("date") * 1000 : System.currentTimeMillis(), null));
                break;
            case "search": {
                // tg://search?q=<query>[&dialog_id=<chat>][&places=1]
                Bundle args = new Bundle();
                args.putString("query", link.arguments.getString("q", ""));
                args.putLong("dialog_id", link.getLong("dialog_id"));
                args.putBoolean("places", "1".equals(link.arguments.getString("places")));
                activity.actionBarLayout.presentFragment(new app.search.MessageListHost(args));
                break;
            }
            case "chat": {
                Bundle args = new Bundle();
                if (link.getLong("chat_id") != 0) {
                    args.putLong("chat_id", link.getLong("chat_id"));
                } else {
                    args.putLong("user_id", link.getLong("user_id"));
                }
                activity.actionBarLayout.presentFragment(new ChatActivity(args));
                break;
            }
            case "call":
                VoIPPendingCall.startOrSchedule(activity, UserConfig.selectedAccount, link.getLong("user_id"), 0, link.getLong("video") == 1);
                break;
            case "groupcall":
                VoIPPendingCall.startOrSchedule(activity, UserConfig.selectedAccount, 0, link.getLong("chat_id"), false);
            case "sticker_category": {
                // tg://sticker_category?category_id=<id>&name=<title>
                Bundle args = new Bundle();
                args.putInt("category_id", (int) link.getLong("category_id"));
                args.putString("name", link.arguments.getString("name", ""));
                activity.actionBarLayout.presentFragment(new app.chat.ui.StickerCategoryActivity(args));
                break;
            }
            case "featured_stickers":
                activity.actionBarLayout.presentFragment(new app.chat.ui.StickersPanelState());
                break;
            case "tv": {
                // tg://tv?category_id=<id>
                Bundle args = new Bundle();
                args.putInt("category_id", (int) link.getLong("category_id"));
                activity.actionBarLayout.presentFragment(new app.chat.ui.ChannelListFragment(args));
                break;
            }
            case "chat_statistics":
                // The counts come from the dialogs the server has; the screen recounts once they are in.
                org.telegram.messenger.MessagesController.getInstance(org.telegram.messenger.UserConfig.selectedAccount).loadDialogs(0);
                activity.actionBarLayout.presentFragment(new app.chat.ui.ChatStatisticsFragment());
                break;
            case "profile_name_maker":
                activity.actionBarLayout.presentFragment(new app.chat.ui.ProfileNameMakerFragment());
                break;
            default:
                FileLog.e("unknown link " + link.uri);
                break;
        }
    }

    /** Opens the url in an outside viewer. */
    public static void openUrl(LaunchActivity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            FileLog.e(e);
        }
    }

    public ActionBarLayout getActionBarLayout() {
        return actionBarLayout;
    }

    @Override
    public void onBackPressed() {
        if (!actionBarLayout.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
