package org.telegram.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.g5_2;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

/** Test helper: starts the app by a link, puts users at the server, runs the main looper. */
final class ScreenTestUtil {

    static LaunchActivity start(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T> T top(LaunchActivity activity) {
        return (T) activity.getActionBarLayout().getLastFragment();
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
    static void settle() {
        for (int i = 0; i < 3; i++) {
            java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
            org.telegram.tgnet.ConnectionsManager.networkQueue.postRunnable(done::countDown);
            try {
                done.await(10, java.util.concurrent.TimeUnit.SECONDS);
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

    static g5_2 user(long id, String first, String username, boolean contact) {
        g5_2 user = new g5_2();
        user.a = id;
        user.b = first;
        user.d = username;
        ChatServer.getInstance().users.put(id, user);
        if (contact) {
            serverContacts().add(id);
        }
        return user;
    }

    /** At most 15 seconds; returns the condition. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
        return condition.getAsBoolean();
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
