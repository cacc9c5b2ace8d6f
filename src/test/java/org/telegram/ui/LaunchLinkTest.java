package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_messages_botApp;
import org.telegram.tgnet.g5_2;

/** J4, J5: links open their screens, web links go outside, contacts links wait for the contacts, bot-app links open the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchLinkTest {

    private static g5_2 user(long id, String first, String username) {
        g5_2 user = new g5_2();
        user.a = id;
        user.b = first;
        user.d = username;
        ChatServer.getInstance().users.put(id, user);
        return user;
    }

    @Test
    public void linksOpenScreensAndOutsideViewer() {
        LaunchActivity web = ScreenTestUtil.start("https://example.org/page");
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/page", started.getDataString());

        ScreenTestUtil.serverContacts().clear();
        MessagesController.getInstance(UserConfig.selectedAccount).contactsLoaded = false;
        user(501, "Ann", "ann");
        ScreenTestUtil.serverContacts().add(501L);
        LaunchActivity contacts = ScreenTestUtil.start("tg://contacts");
        assertTrue(ScreenTestUtil.waitFor(() -> MessagesController.getInstance(UserConfig.selectedAccount).contactsLoaded));
        assertEquals(501, MessagesController.getInstance(UserConfig.selectedAccount).contacts.get(0).a);
        assertTrue(ScreenTestUtil.waitFor(() -> contacts.getActionBarLayout().getLastFragment() instanceof SearchActivity));

        LaunchActivity unknown = ScreenTestUtil.start("tg://resolve?domain=nobody");
        assertEquals(1, unknown.getActionBarLayout().getFragmentStack().size());

        user(502, "Helper", "helperbot");
        TLRPC$TL_messages_botApp app = new TLRPC$TL_messages_botApp();
        app.id = 7;
        app.bot_id = 502;
        app.short_name = "shop";
        app.title = "Shop";
        app.url = "https://shop.example/app";
        ChatServer.getInstance().botApps.add(app);
        LaunchActivity bot = ScreenTestUtil.start("tg://resolve?domain=helperbot&appname=shop&startapp=p1");
        assertTrue(ScreenTestUtil.waitFor(() -> bot.botAppSheet != null));
        WebView webView = bot.botAppSheet.webView;
        assertEquals("https://shop.example/app#startapp=p1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(bot.botAppSheet.isShowing());
        assertNull(shadowOf(bot).getNextStartedActivity());
    }
}
