package org.telegram.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.voip.VoIPPendingCall;
import org.telegram.messenger.ContactsLoadingObserver;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_contacts_resolveUsername;
import org.telegram.tgnet.TLRPC$TL_contacts_resolvedPeer;
import org.telegram.tgnet.TLRPC$TL_messages_botApp;
import org.telegram.tgnet.TLRPC$TL_messages_getBotApp;
import org.telegram.tgnet.TLRPC$TL_messages_requestAppWebView;
import org.telegram.tgnet.TLRPC$TL_webViewResultUrl;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;

/** The app's one Activity: it holds the stack of screens, opens the settings root first and handles the link it is started with. */
public class LaunchActivity extends Activity {

    public ActionBarLayout actionBarLayout;
    /** The open bot web app, if any. */
    BotWebViewSheet botAppSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        // The root goes in before the link is handled, so a linked screen stacks on top of it and
        // back returns to settings.
        actionBarLayout.presentFragment(new org.telvirix.ui.SettingsActivity());
        handleIntent(getIntent());
        ApplicationLoader.postInitApplication();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link that arrives while the app is running takes the same path as one at launch.
        handleIntent(intent);
    }

    /** A VIEW intent's link is handled once the screen is up; a link to the contacts list waits until they are loaded. */
    private void handleIntent(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            DeepLinkData link = new DeepLinkData(intent.getData());
            // Only these two screens wait; any other link is handled at once, even while contacts
            // are still loading.
            if (("contacts".equals(link.screen) || "contacts_view".equals(link.screen)) && !MessagesController.getInstance(UserConfig.selectedAccount).contactsLoaded) {
                ContactsLoadingObserver.observe(UserConfig.selectedAccount, new ContactsLoadedCallback(this, intent), 1000);
                return;
            }
            AndroidUtilities.runOnUIThread(new LaunchSessionTask(this, link));
        }
    }

    /** The contacts have loaded, or the wait ran out: the intent is handled with what there is. */
    public static void onContactsLoaded(LaunchActivity activity, Intent intent, boolean loaded) {
        // loaded is not checked, so a link whose wait ran out opens with whatever contacts there
        // are. The link is parsed again from the kept intent.
        AndroidUtilities.runOnUIThread(new LaunchSessionTask(activity, new DeepLinkData(intent.getData())));
    }

    /** Resolves a username link at the server: a user opens its profile; with an app name, the bot's web app. */
    private static void resolveUsername(LaunchActivity activity, DeepLinkData link) {
        int account = UserConfig.selectedAccount;
        TLRPC$TL_contacts_resolveUsername req = new TLRPC$TL_contacts_resolveUsername();
        // domain is the username to look up; appname, when present, is the bot app's short name.
        req.username = link.arguments.getString("domain");
        String appName = link.arguments.getString("appname");
        ConnectionsManager.getInstance(account).sendRequest(req, (response, error) -> {
            Runnable next = () -> {
                // Meant to run only after the answer is found to be a resolved peer with a user,
                // so the cast and the first user hold.
                TLUser user = ((TLRPC$TL_contacts_resolvedPeer) response).users.get(0);
                if (appName == null) {
                    activity.actionBarLayout.presentFragment(new ProfileActivity(bundle("user_id", user.id)));
                    return;
                }
                TLRPC$TL_messages_getBotApp appReq = new TLRPC$TL_messages_getBotApp();
                appReq.bot_id = user.id;
                appReq.short_name = appName;
                ConnectionsManager.getInstance(account).sendRequest(appReq, (appResponse, appError) -> {
                    if (appResponse instanceof TLRPC$TL_messages_botApp app) {
                        // The startapp value becomes the web view request's start parameter.
                        AndroidUtilities.runOnUIThread(new LaunchBotAppTask(activity, null, user, app, link.arguments.getString("startapp"), false));
                    } else {
                        // With no answer and no callback, this takes onRequestResult's not-found
                        // branch, and the toast names the app.
                        AndroidUtilities.runOnUIThread(new LaunchRequestTask(null, account, appName, null));
                    }
                });
            };
            // The username goes along so a failed lookup can name it.
            AndroidUtilities.runOnUIThread(new LaunchRequestTask(response, account, req.username, next));
        });
    }

    /** A resolved link's user is kept and the link goes on; a name the server doesn't know is told to the user. */
    public static void onRequestResult(TLObject response, int account, String name, Runnable callback) {
        if (response instanceof TLRPC$TL_contacts_resolvedPeer peer && !peer.users.isEmpty()) {
            // The user is cached before the callback, so screens opened next can find it by id.
            MessagesController.getInstance(account).putUser(peer.users.get(0));
            callback.run();
        } else {
            Toast.makeText(ApplicationLoader.applicationContext, LocaleController.getString(R.string.NoUsernameFound) + ": " + name, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the bot's web app in a sheet, at the page the server gives for it and the start parameter. */
    public static void openBotApp(LaunchActivity activity, Runnable onDone, TLUser bot, TLRPC$TL_messages_botApp app, String startParam, boolean fromBot) {
        TLRPC$TL_messages_requestAppWebView req = new TLRPC$TL_messages_requestAppWebView();
        req.bot_id = bot.id;
        req.app_id = app.id;
        req.start_param = startParam;
        ConnectionsManager.getInstance(UserConfig.selectedAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            // An answer of another type, or an activity that is already closing, shows nothing.
            if (!(response instanceof TLRPC$TL_webViewResultUrl result) || activity.isFinishing()) {
                return;
            }
            // The new sheet replaces the field's reference to any earlier one.
            activity.botAppSheet = new BotWebViewSheet(activity, app.title, result.url);
            activity.botAppSheet.show();
        }));
    }

    /** Opens the screen that the app's own link names (the README lists them); any other link goes to an outside viewer. */
    public static void handleDeepLink(LaunchActivity activity, DeepLinkData link) {
        if (link.screen == null) {
            // An outside link goes out whole, with its scheme and query.
            openUrl(activity, link.uri.toString());
            return;
        }
        BaseFragment fragment = switch (link.screen) {
            // date is in seconds and becomes milliseconds, so 60 turns into 60000; a missing or
            // zero date opens at the current time.
            case "calendar" -> new PersianCalendarActivity(link.getLong("date") != 0 ? link.getLong("date") * 1000 : System.currentTimeMillis(), null);
            case "search" -> {
                Bundle args = bundle("dialog_id", link.getLong("dialog_id"));
                args.putString("query", link.arguments.getString("q", ""));
                // Only the exact value "1" turns places on.
                args.putBoolean("places", "1".equals(link.arguments.getString("places")));
                yield new app.search.MessageListHost(args);
            }
            // A nonzero chat_id wins; otherwise user_id is used, which is 0 when missing.
            case "chat" -> new ChatActivity(link.getLong("chat_id") != 0 ? bundle("chat_id", link.getLong("chat_id")) : bundle("user_id", link.getLong("user_id")));
            // a call link names the user, a group call's the chat
            case "call", "groupcall" -> {
                // Video only when the value is exactly 1.
                VoIPPendingCall.startOrSchedule(activity, UserConfig.selectedAccount, link.getLong("user_id"), link.getLong("chat_id"), link.getLong("video") == 1);
                // Cases that yield null do their own work and push no screen.
                yield null;
            }
            case "sticker_category" -> {
                Bundle args = new Bundle();
                // The cast cuts ids beyond int range.
                args.putInt("category_id", (int) link.getLong("category_id"));
                args.putString("name", link.arguments.getString("name", ""));
                yield new app.chat.ui.StickerCategoryActivity(args);
            }
            case "featured_stickers" -> new app.chat.ui.FeaturedStickersFragment();
            case "tv" -> {
                Bundle args = new Bundle();
                args.putInt("category_id", (int) link.getLong("category_id"));
                yield new app.chat.ui.ChannelListFragment(args);
            }
            case "chat_statistics" -> {
                // The counts come from the dialogs the server has; the screen recounts once they are in.
                MessagesController.getInstance(UserConfig.selectedAccount).loadDialogs(0);
                yield new app.chat.ui.ChatStatisticsFragment();
            }
            case "profile_name_maker" -> new app.chat.ui.ProfileNameMakerFragment();
            case "reaction" -> new app.chat.ui.ReactionFragment(bundle("user_id", link.getLong("user_id")));
            case "resolve" -> {
                resolveUsername(activity, link);
                yield null;
            }
            case "profile" -> new ProfileActivity(bundle("user_id", link.getLong("id")));
            case "contacts" -> new SearchActivity();
            case "search_list" -> new SearchListActivity(link.arguments.getString("q"));
            case "picker" -> {
                new SheetOwner(activity).show();
                yield null;
            }
            // The raw values string is parsed by ChartActivity.
            case "chart" -> new ChartActivity(ChartActivity.parse(link.arguments.getString("values")));
            case "audio" -> new AudioPicker();
            case "theme" -> new ThemeOwner();
            case "pages" -> new PagedListActivity();
            case "textsize" -> new SeekHost();
            case "article" -> new ArticleViewer(link.arguments.getString("url"));
            case "payment" -> new PaymentActivity(link.arguments);
            case "sessions" -> new SessionsActivity();
            case "users_select" -> new UsersSelectActivity();
            // With no uri the folder only lists its files; with one it also copies the item in.
            case "folder" -> new FolderHost(link.arguments.getString("uri"));
            case "grid" -> new SettingsHost(link.getLong("dialog_id"));
            case "transition" -> new TransitionHost();
            case "tv_titled" -> new app.chat.ui.TitledListFragment(link.arguments);
            case "contacts_view" -> new app.chat.ui.ListSettingsFragment();
            case "time" -> new app.chat.ui.TimeSettingsFragment((int) link.getLong("key"));
            // The whole link goes in, since that screen reads several of its values.
            case "details" -> new DetailsHost(link);
            case "chat_filter" -> new ClickHelper();
            default -> {
                // An unknown screen is only logged, and nothing opens.
                FileLog.e("unknown link " + link.uri);
                yield null;
            }
        };
        if (fragment != null) {
            activity.actionBarLayout.presentFragment(fragment);
        }
    }

    /** A screen's arguments: one id under its key. */
    public static Bundle bundle(String key, long id) {
        Bundle args = new Bundle();
        args.putLong(key, id);
        return args;
    }

    /** Opens the url in an outside viewer. */
    public static void openUrl(LaunchActivity activity, String url) {
        try {
            // A url that no app can open is logged and otherwise ignored.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            FileLog.e(e);
        }
    }

    @Override
    public void onBackPressed() {
        // The screen stack gets the back press first; only when it does not use it does the
        // activity handle it in the usual way.
        if (!actionBarLayout.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
