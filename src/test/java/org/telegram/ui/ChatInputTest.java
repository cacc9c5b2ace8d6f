package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.ActionBar.w1_2;
import org.telegram.ui.Cells.ChatMessageCell;

/** The chat screen's input side, opened by its link against the chat server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {

    private static final long ME = 100, ANN = 101;
    private static final long GROUP = 500, TYPING_GROUP = 501, CHANNEL = 600;

    private final ChatServer server = ChatServer.getInstance();
    private LaunchActivity activity;

    @Before
    public void setUp() {
        server.users.clear();
        server.chats.clear();
        server.messages.clear();
        server.typing.clear();
        server.defaultSendAs.clear();
        UserConfig.getInstance(0).setCurrentUser(user(ME, "Me"));
        user(ANN, "Ann");
        chat(GROUP, "Group", false, 0);
        chat(TYPING_GROUP, "Typing", false, 0);
        chat(CHANNEL, "Channel", true, GROUP);
    }

    private g5_2 user(long id, String name) {
        g5_2 user = new g5_2();
        user.a = id;
        user.b = name;
        server.users.put(id, user);
        return user;
    }

    private void chat(long id, String title, boolean channel, long linked) {
        TLChat chat = new TLChat();
        chat.id = id;
        chat.title = title;
        chat.broadcast = channel;
        chat.linked_chat_id = linked;
        server.addChat(chat);
    }

    private TLMessage message(long dialogId, String text) {
        TLMessage message = new TLMessage();
        message.dialog_id = dialogId;
        message.from_id = ANN;
        message.message = text;
        message.d = 1000;
        return server.addMessage(message);
    }

    private ChatActivity open(long chatId) {
        message(-chatId, "welcome");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://chat?chat_id=" + chatId));
        intent.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        waitFor(() -> activity.getActionBarLayout().getLastFragment() instanceof ChatActivity
                && !((ChatActivity) activity.getActionBarLayout().getLastFragment()).messages.isEmpty());
        return (ChatActivity) activity.getActionBarLayout().getLastFragment();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(ChatActivity chat) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.chatListView.getChildCount(); i++) {
            View row = chat.chatListView.getChildAt(i);
            if (row instanceof ChatMessageCell) {
                texts.add(((ChatMessageCell) row).getMessageObject().messageOwner.message);
            }
        }
        return texts;
    }

    @Test
    public void typingSendsATypingStatus() {
        ChatActivity chat = open(TYPING_GROUP);
        chat.J.getEditField().setText("h");
        waitFor(() -> server.typing.containsKey(-TYPING_GROUP));
        assertEquals(Long.valueOf(ME), server.typing.get(-TYPING_GROUP));
    }

    @Test
    public void sendingPutsTheMessageOnTheServerAndInTheList() {
        ChatActivity chat = open(GROUP);
        chat.J.getEditField().setText("hello");
        chat.J.sendMessage();
        waitFor(() -> texts(chat).contains("hello"));
        assertEquals(List.of("welcome", "hello"), texts(chat));
        ArrayList<TLMessage> stored = server.messages.get(-GROUP);
        assertEquals("hello", stored.get(stored.size() - 1).message);
        assertTrue(stored.get(stored.size() - 1).out);
        assertEquals("", chat.J.getEditField().getText().toString());
    }

    @Test
    public void aLinkShowsItsPreviewAfterThePauseAndClearingClearsIt() {
        server.webPages.put("https://example.org/news", new String[]{"Today's news", "All of it"});
        ChatActivity chat = open(GROUP);
        for (char c : "read https://example.org/news".toCharArray()) {
            chat.J.getEditField().getText().append(c);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(chat.foundWebPage);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> chat.foundWebPage != null);
        assertEquals("Today's news", chat.foundWebPage.title);
        assertEquals(View.VISIBLE, chat.d0.getVisibility());
        assertEquals("example.org\nToday's news", chat.d0.getText().toString());

        chat.J.getEditField().setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(chat.foundWebPage);
        assertEquals(View.GONE, chat.d0.getVisibility());
    }

    @Test
    public void longPressPopupShowsTheLanguageAndClosingRestoresTheScreen() {
        TLMessage message = message(-GROUP, "привет всем");
        TLReactionItem reaction = new TLReactionItem();
        reaction.reaction = "+1";
        reaction.count = 1;
        reaction.user_ids.add(ANN);
        message.reactions.add(reaction);
        ChatActivity chat = open(GROUP);
        ChatMessageCell cell = null;
        for (int i = 0; i < chat.chatListView.getChildCount(); i++) {
            View row = chat.chatListView.getChildAt(i);
            if (row instanceof ChatMessageCell && ((ChatMessageCell) row).getMessageObject().getId() == message.id) {
                cell = (ChatMessageCell) row;
            }
        }
        assertTrue(cell.performLongClick());
        assertTrue(chat.scrimPopupWindow.isShowing());
        assertSame(cell, chat.v2);
        assertFalse(chat.J.getEditField().isCursorVisible());
        assertTrue(chat.contentView.getForeground() != null);
        w1_2 language = findLanguageRow(chat.scrimPopupWindow.getContentView());
        waitFor(() -> language.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, language.getVisibility());
        assertEquals("Written in Russian", language.getText().toString());

        chat.scrimPopupWindow.dismiss();
        assertNull(chat.scrimPopupWindow);
        assertNull(chat.v2);
        assertNull(chat.u2);
        assertTrue(chat.J.getEditField().isCursorVisible());
        assertNull(chat.contentView.getForeground());
    }

    private static w1_2 findLanguageRow(View view) {
        if (view instanceof w1_2) {
            return (w1_2) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                w1_2 row = findLanguageRow(((android.view.ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void sendAsChoiceIsFilledAndTheChosenChannelSends() {
        ChatActivity chat = open(GROUP);
        waitFor(() -> chat.sendAsButton.getVisibility() == View.VISIBLE);
        assertEquals(List.of(ME, -CHANNEL), chat.n1.peers);
        chat.sendAsButton.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findRow(dialog.getWindow().getDecorView(), "Channel").performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> server.defaultSendAs.containsKey(-GROUP));
        assertEquals(Long.valueOf(-CHANNEL), server.defaultSendAs.get(-GROUP));
        assertEquals("Channel", chat.sendAsButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        chat.J.getEditField().setText("from the channel");
        chat.J.sendMessage();
        waitFor(() -> texts(chat).contains("from the channel"));
        ArrayList<TLMessage> stored = server.messages.get(-GROUP);
        assertEquals(-CHANNEL, stored.get(stored.size() - 1).from_id);
    }

    private static View findRow(View view, String text) {
        if (view instanceof w1_2 && text.contentEquals(((w1_2) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((android.view.ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void backLeavesTheChat() {
        ChatActivity chat = open(GROUP);
        chat.actionBar.getBackButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getActionBarLayout().getLastFragment() instanceof ChatActivity);
    }
}
