/*
 * Drives the input side of a chat. It covers the typing status sent to the server and the link
 * preview that appears only after a pause and disappears when the text is cleared. It also covers
 * the long-press popup that dims the screen and names the message's language, choosing a channel
 * to send as, and leaving a chat while an interstitial is loaded. Each test seeds the server
 * through the base class and opens a chat. It then advances time or waits before reading the
 * screen and the server's recorded state.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.telegram.ui.ScreenTestUtil.*;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import org.telegram.tgnet.TLMessage;
import org.telegram.ui.ActionBar.PopupItem;
import org.telegram.ui.Cells.ChatMessageCell;

/** The chat screen's input side, opened by its link against the chat server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTest extends ChatTestBase {

    /**
     * A message is seeded because open waits until the chat has at least one message.
     */
    private ChatActivity openGroup() {
        message(-GROUP, ANN, "welcome");
        return open(GROUP);
    }

    @Test
    public void typingSendsATypingStatus() {
        // a chat of its own: typing is sent at most every few seconds per dialog
        chat(501, "Typing", false, 0);
        // A message is seeded here as well, so that open's wait for messages can end.
        message(-501, ANN, "welcome");
        open(501).enterView.getEditField().setText("h");
        waitFor(() -> server.typing.containsKey(-501L));
        // The server records typing under the negated chat id, with the typing user's id as the
        // value.
        assertEquals(Long.valueOf(ME), server.typing.get(-501L));
    }

    @Test
    public void aLinkShowsItsPreviewAfterThePauseAndClearingClearsIt() {
        server.webPages.put("https://example.org/news", new String[]{"Today's news", "All of it"});
        ChatActivity chat = openGroup();
        // Characters are appended one at a time, so each one is a separate text change.
        for (char c : "read https://example.org/news".toCharArray()) {
            chat.enterView.getEditField().getText().append(c);
        }
        // No preview exists 500 ms after the last character, but one is fetched once 1100 ms have
        // passed in total.
        ScreenTestUtil.advance(500);
        assertNull(chat.foundWebPage);
        ScreenTestUtil.advance(600);
        waitFor(() -> chat.foundWebPage != null);
        assertEquals(View.VISIBLE, chat.webPagePanel.getVisibility());
        // The panel shows the host, then the page title taken from the server's entry.
        assertEquals("example.org\nToday's news", chat.webPagePanel.getText().toString());

        chat.enterView.getEditField().setText("");
        // Clearing the field and advancing 2000 ms drops both the found page and the panel.
        ScreenTestUtil.advance(2000);
        assertNull(chat.foundWebPage);
        assertEquals(View.GONE, chat.webPagePanel.getVisibility());
    }

    @Test
    public void longPressPopupShowsTheLanguageAndClosingRestoresTheScreen() {
        TLMessage message = message(-GROUP, ANN, "привет всем", reaction("+1", ANN));
        ChatActivity chat = open(GROUP);
        ChatMessageCell cell = cellOf(chat, message.id);
        assertTrue(cell.performLongClick());
        assertSame(cell, chat.scrimView);
        // While the popup is shown, the pressed cell is the scrim view, the input cursor is hidden
        // and a foreground dims the content.
        assertFalse(chat.enterView.getEditField().isCursorVisible());
        assertTrue(chat.contentView.getForeground() != null);
        PopupItem language = ScreenTestUtil.find(chat.scrimPopupWindow.getContentView(), PopupItem.class);
        waitFor(() -> language.getVisibility() == View.VISIBLE);
        assertEquals("Written in Russian", language.getText().toString());

        // Dismissing the popup undoes each of these changes and clears the scrim fields.
        chat.scrimPopupWindow.dismiss();
        assertNull(chat.scrimPopupWindow);
        assertNull(chat.scrimView);
        assertNull(chat.scrimMessage);
        assertTrue(chat.enterView.getEditField().isCursorVisible());
        assertNull(chat.contentView.getForeground());
    }

    @Test
    public void sendAsChoiceIsFilledAndTheChosenChannelSends() {
        // The channel is linked to GROUP, which makes it a second possible sender there besides
        // ME.
        chat(CHANNEL, "Channel", true, GROUP);
        ChatActivity chat = openGroup();
        waitFor(() -> chat.sendAsButton.getVisibility() == View.VISIBLE);
        assertEquals(List.of(ME, -CHANNEL), chat.sendAsPeers.peers);
        chat.sendAsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first popup item is chosen, and the asserts below show that it is the channel.
        ScreenTestUtil.find(dialog.getWindow().getDecorView(), PopupItem.class).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ScreenTestUtil.waitFor(() -> chat.enterView.getEditField().hasFocus()));
        // The choice is saved on the server as the group's default sender, keyed by the negated
        // group id.
        waitFor(() -> server.defaultSendAs.containsKey(-GROUP));
        assertEquals(Long.valueOf(-CHANNEL), server.defaultSendAs.get(-GROUP));
        assertEquals("Channel", chat.sendAsButton.getText().toString());

        chat.enterView.getEditField().setText("from the channel");
        chat.enterView.sendMessage();
        waitFor(() -> texts(chat).contains("from the channel"));
        assertEquals(List.of("welcome", "from the channel"), texts(chat));
        ArrayList<TLMessage> stored = server.messages.get(-GROUP);
        assertEquals("from the channel", stored.get(stored.size() - 1).message);
        assertTrue(stored.get(stored.size() - 1).out);
        // The stored message is marked as outgoing, but its from_id is the negated channel id.
        assertEquals(-CHANNEL, stored.get(stored.size() - 1).from_id);
        assertEquals("", chat.enterView.getEditField().getText().toString());
    }

    @Test
    public void backLeavesTheChatShowingTheLoadedInterstitial() {
        // The unit id is written before the chat opens, so that opening the chat can load a result
        // for it.
        RuntimeEnvironment.getApplication().getSharedPreferences("appsettings", 0).edit().putString("adMobInterstitialPagesUnitId", "chat-unit").commit();
        h5.a_2.serve("chat-unit");
        ChatActivity chat = openGroup();
        h5.a_2.clear();
        assertNotNull(chat.currentResult);
        // Pressing back both leaves the chat and shows the loaded result as a dialog.
        chat.actionBar.getBackButton().performClick();
        ScreenTestUtil.idleMain();
        assertFalse(top() instanceof ChatActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
