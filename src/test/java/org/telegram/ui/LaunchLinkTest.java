/*
 * Opens links through LaunchActivity and checks where each one ends up. Web and mail links become
 * an outside ACTION_VIEW intent carrying the same data. An unknown name adds no screen, and a
 * bot-app link shows the app's sheet inside the app.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLRPC$TL_messages_botApp;

/** Links open their screens, web links go outside, bot-app links open the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchLinkTest {

    @Test
    public void linksOpenScreensAndOutsideViewer() {
        Intent started = shadowOf(start("https://example.org/page")).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/page", started.getDataString());
        assertEquals("mailto:x@example.org", shadowOf(start("mailto:x@example.org")).getNextStartedActivity().getDataString());

        // A name no one has opens nothing.
        LaunchActivity unknown = start("tg://resolve?domain=nobody");
        // A stack of one means that resolving the unknown name pushed nothing.
        assertEquals(1, unknown.actionBarLayout.getFragmentStack().size());

        user(502, "Helper", "helperbot", false);
        TLRPC$TL_messages_botApp app = new TLRPC$TL_messages_botApp();
        app.bot_id = 502;
        app.short_name = "shop";
        app.url = "https://shop.example/app";
        ChatServer.getInstance().botApps.add(app);
        LaunchActivity bot = start("tg://resolve?domain=helperbot&appname=shop&startapp=p1");
        assertTrue(waitFor(() -> bot.botAppSheet != null));
        // The start parameter is added to the app's URL as a "#startapp=" fragment, so p1 gives
        // "#startapp=p1".
        assertEquals("https://shop.example/app#startapp=p1", shadowOf(bot.botAppSheet.webView).getLastLoadedUrl());
        // No outside activity is started, so the app URL is loaded only in the sheet's web view.
        assertNull(shadowOf(bot).getNextStartedActivity());
        bot.botAppSheet.actionBar.getBackButton().performClick();
        assertFalse(bot.botAppSheet.isShowing());
    }
}
