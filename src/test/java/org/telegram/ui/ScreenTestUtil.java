package org.telegram.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the app with a link and runs the main looper, a frame at a time, until the
 * network's answers are in.
 */
final class ScreenTestUtil {

    static LaunchActivity start(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The contacts of the account's user at the server; the account is logged in as user 1 if it isn't yet. */
    static LinkedHashSet<Long> serverContacts() {
        ChatServer server = ChatServer.getInstance();
        if (server.selfIds[UserConfig.selectedAccount] == 0) {
            server.selfIds[UserConfig.selectedAccount] = 1;
        }
        return server.contacts.computeIfAbsent(server.selfIds[UserConfig.selectedAccount], k -> new LinkedHashSet<>());
    }

    /** Runs the main looper until the condition holds or 5 seconds pass; returns the condition. */
    static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets the network thread answer what is pending, then runs the main looper. */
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
