package org.telegram.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.tgnet.TLUser;
import org.telegram.ui.ActionBar.BaseFragment;

import app.autojoin.AppSettings;
import app.web.AppWebServer;

import java.io.IOException;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Test helper: starts the app by a link, puts users, chats and messages at the server, runs the main looper and waits. */
public final class ScreenTestUtil {

    /** The started app, its main looper not yet run. */
    public static LaunchActivity launch(String link) {
        return Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    static LaunchActivity start(String link) {
        LaunchActivity activity = launch(link);
        idle();
        return activity;
    }

    static <T extends BaseFragment> T open(String link) {
        return top(start(link));
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseFragment> T top(LaunchActivity activity) {
        return (T) activity.actionBarLayout.getLastFragment();
    }

    /** The account is logged in as user 1 if it isn't yet. */
    static LinkedHashSet<Long> serverContacts() {
        ChatServer server = ChatServer.getInstance();
        if (server.selfIds[UserConfig.selectedAccount] == 0) {
            server.selfIds[UserConfig.selectedAccount] = 1;
        }
        return server.contacts.computeIfAbsent(server.selfIds[UserConfig.selectedAccount], k -> new LinkedHashSet<>());
    }

    /** Lets the network thread and the main looper finish what is queued, as the app's own login at start. */
    public static void settle() {
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            ConnectionsManager.networkQueue.postRunnable(done::countDown);
            try {
                done.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            idle();
        }
    }

    static void clearContacts() {
        settle();
        serverContacts().clear();
        MessagesController.getInstance(UserConfig.selectedAccount).contactsLoaded = false;
    }

    static TLUser user(long id, String first, String username, boolean contact) {
        TLUser user = new TLUser();
        user.id = id;
        user.first_name = first;
        user.username = username;
        ChatServer.getInstance().users.put(id, user);
        if (contact) {
            serverContacts().add(id);
        }
        return user;
    }

    public static void chat(long id, String title, boolean channel, long linked) {
        TLChat chat = new TLChat();
        chat.id = id;
        chat.title = title;
        chat.broadcast = channel;
        chat.linked_chat_id = linked;
        ChatServer.getInstance().chats.put(id, chat);
    }

    public static TLMessage message(long dialogId, long fromId, String text, TLReactionItem... reactions) {
        TLMessage message = new TLMessage();
        message.dialog_id = dialogId;
        message.from_id = fromId;
        message.message = text;
        message.date = 1000;
        message.reactions.addAll(List.of(reactions));
        return ChatServer.getInstance().addMessage(message);
    }

    /** At most 15 seconds, the clock moving; returns the condition. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
        return condition.getAsBoolean();
    }

    /** Five frames of 16 ms on the main looper's clock, the app's threads given time between. */
    static void idle() {
        for (int i = 0; i < 5; i++) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs what is due on the main looper, its clock kept. */
    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock, running what falls due. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, its clock kept, until the condition holds or the time is up; returns the condition. */
    public static boolean poll(long ms, BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + ms; ; ) {
            LockSupport.parkNanos(5_000_000);
            idleMain();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return condition.getAsBoolean();
            }
        }
    }

    /** As poll, 30 s at most, failing if the condition never holds. */
    public static void until(String what, BooleanSupplier condition) {
        assertTrue("timed out waiting for " + what, poll(30000, condition));
    }

    public static void during(long ms) {
        poll(ms, () -> false);
    }

    /** The last view of the type under the root. */
    public static <T extends View> T find(View root, Class<T> type) {
        T found = type.isInstance(root) ? type.cast(root) : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T child = find(((ViewGroup) root).getChildAt(i), type);
            found = child != null ? child : found;
        }
        return found;
    }

    /** The first shown view that matches, looking inside shown views only. */
    public static View find(View view, Predicate<View> match) {
        if (!view.isShown() || match.test(view)) {
            return view.isShown() ? view : null;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's web server stand-in, which the server-URL setting points the app at. */
    public static AppWebServer webServer() throws IOException {
        AppWebServer server = new AppWebServer();
        AppSettings.setServerUrl(server.getUrl());
        return server;
    }

    /** Taps yes on the latest alert. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
