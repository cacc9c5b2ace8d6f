package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chat.ui.ActionMessageCell;
import app.chat.ui.MediaPagerAdapter;

import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.tgnet.TLRPC$MessageMedia;
import org.telegram.tgnet.TLRPC$TL_keyboardButtonUrlAuth;
import org.telegram.tgnet.TLRPC$TL_photo;
import org.telegram.tgnet.TLRPC$TL_replyInlineMarkup;
import org.telegram.tgnet.TLUserEntity;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.MessagePageView;

/** The chat screen, opened by its link against the chat server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private static final long ME = 100, ANN = 101, BOB = 102, BOT = 103;
    private static final long GROUP = 500, CHANNEL = 600, DISCUSSION = 601, OTHER = 700;

    private final ChatServer server = ChatServer.getInstance();
    private LaunchActivity activity;

    @After
    public void restoreServer() {
        ChatServer.getInstance().reset();
    }

    @Before
    public void setUp() {
        server.users.clear();
        server.chats.clear();
        server.messages.clear();
        UserConfig.getInstance(0).setCurrentUser(user(ME, "Me", "me"));
        user(ANN, "Ann", "ann");
        user(BOB, "Bob", "bob");
        user(BOT, "Login Bot", "loginbot");
        chat(GROUP, "Group", false, 0);
        chat(CHANNEL, "Channel", true, DISCUSSION);
        chat(DISCUSSION, "Discussion", false, 0);
        chat(OTHER, "Other", false, 0);
        message(-OTHER, BOB, "hello other");
    }

    private g5_2 user(long id, String name, String username) {
        g5_2 user = new g5_2();
        user.a = id;
        user.b = name;
        user.d = username;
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

    private TLMessage message(long dialogId, long fromId, String text) {
        TLMessage message = new TLMessage();
        message.dialog_id = dialogId;
        message.from_id = fromId;
        message.message = text;
        message.d = 1000;
        return server.addMessage(message);
    }

    private ChatActivity open(long chatId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://chat?chat_id=" + chatId));
        intent.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        waitFor(() -> top() instanceof ChatActivity && !((ChatActivity) top()).messages.isEmpty());
        return (ChatActivity) top();
    }

    private BaseFragment top() {
        return activity.getActionBarLayout().getLastFragment();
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

    /** Lets the requests in flight come back. */
    private static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<View> rows(ChatActivity chat) {
        ArrayList<View> rows = new ArrayList<>();
        for (int i = 0; i < chat.chatListView.getChildCount(); i++) {
            rows.add(chat.chatListView.getChildAt(i));
        }
        return rows;
    }

    private static ChatMessageCell cellOf(ChatActivity chat, int messageId) {
        for (View row : rows(chat)) {
            if (row instanceof ChatMessageCell && ((ChatMessageCell) row).getMessageObject().getId() == messageId) {
                return (ChatMessageCell) row;
            }
        }
        throw new AssertionError("no row for message " + messageId);
    }

    @Test
    public void linkOpensTheChatWithItsMessagesInOrder() {
        message(-GROUP, ANN, "first");
        message(-GROUP, BOB, "second");
        message(-GROUP, ANN, "third");
        ChatActivity chat = open(GROUP);
        assertEquals("Group", chat.actionBar.getTitle().toString());
        ArrayList<String> texts = new ArrayList<>();
        for (View row : rows(chat)) {
            if (row instanceof ChatMessageCell) {
                texts.add(((ChatMessageCell) row).getMessageObject().messageOwner.message);
            }
        }
        assertEquals(List.of("first", "second", "third"), texts);
    }

    @Test
    public void tapsOpenPhotoProfileMentionAndHashtag() {
        TLMessage photo = message(-GROUP, ANN, "look");
        photo.media = new TLRPC$MessageMedia();
        photo.media.photo = new TLRPC$TL_photo();
        TLUserEntity size = new TLUserEntity();
        size.w = 640;
        size.h = 480;
        photo.media.photo.sizes.add(size);
        TLMessage service = message(-GROUP, BOB, "@ann pinned #news");
        service.service = true;
        ChatActivity chat = open(GROUP);

        cellOf(chat, photo.id).getChildAt(1).performClick();
        assertTrue(PhotoViewer.getInstance().isVisible());
        PhotoViewer.getInstance().closePhoto();

        cellOf(chat, photo.id).getChildAt(0).performClick();
        assertEquals(ANN, ((ProfileActivity) top()).getUserId());
        activity.getActionBarLayout().removeFragment(top());

        ActionMessageCell action = null;
        for (View row : rows(chat)) {
            if (row instanceof ActionMessageCell) {
                action = (ActionMessageCell) row;
            }
        }
        assertNotNull(action);
        assertTrue(action.clickLink("@ann"));
        waitFor(() -> top() instanceof ProfileActivity);
        assertEquals(ANN, ((ProfileActivity) top()).getUserId());
        activity.getActionBarLayout().removeFragment(top());

        assertTrue(action.clickLink("#news"));
        assertEquals("#news", ((qw0) top()).getSearchString());
    }

    @Test
    public void commentsButtonOpensTheDiscussionAndNothingOnError() {
        TLMessage post = message(-CHANNEL, -CHANNEL, "post");
        ChatActivity channel = open(CHANNEL);
        cellOf(channel, post.id).getCommentsButton().performClick();
        waitFor(() -> top() != channel);
        ChatActivity discussion = (ChatActivity) top();
        assertEquals(-DISCUSSION, discussion.dialogId);
        waitFor(() -> !discussion.messages.isEmpty());
        assertEquals(post.id, discussion.messages.get(0).messageOwner.fwd_from_msg_id);

        activity.getActionBarLayout().removeFragment(discussion);
        server.chats.get(CHANNEL).linked_chat_id = 0;
        cellOf(channel, post.id).getCommentsButton().performClick();
        settle();
        assertSame(channel, top());
    }

    @Test
    public void urlButtonOpensTheUrlOrAsksToLogIn() {
        TLMessage message = message(-GROUP, BOT, "sites");
        TLRPC$TL_replyInlineMarkup markup = new TLRPC$TL_replyInlineMarkup();
        TLRPC$TL_keyboardButtonUrlAuth plain = new TLRPC$TL_keyboardButtonUrlAuth();
        plain.text = "Plain";
        plain.url = "https://plain.example/page";
        plain.button_id = 1;
        TLRPC$TL_keyboardButtonUrlAuth login = new TLRPC$TL_keyboardButtonUrlAuth();
        login.text = "Login";
        login.url = "https://login.example/page";
        login.button_id = 2;
        login.bot_id = BOT;
        markup.buttons.add(plain);
        markup.buttons.add(login);
        message.q = markup;
        ChatActivity chat = open(GROUP);

        cellOf(chat, message.id).getUrlButton(0).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://plain.example/page", shadowOf(activity).getNextStartedActivity().getDataString());

        cellOf(chat, message.id).getUrlButton(1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://login.example/page", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void longPressShowsOnePagePerReactionWithItsUsers() {
        TLMessage message = message(-GROUP, ANN, "react to me");
        message.reactions.add(reaction("+1", ANN, BOB));
        message.reactions.add(reaction("heart", BOB));
        ChatActivity chat = open(GROUP);

        assertTrue(cellOf(chat, message.id).performLongClick());
        assertTrue(chat.scrimPopupWindow.isShowing());
        MediaPagerAdapter adapter = (MediaPagerAdapter) chat.reactionsPager.getAdapter();
        assertEquals(2, adapter.getCount());
        MessagePageView first = (MessagePageView) adapter.instantiateItem(chat.reactionsPager, 0);
        MessagePageView second = (MessagePageView) adapter.instantiateItem(chat.reactionsPager, 1);
        waitFor(() -> first.getUsers().size() == 2 && second.getUsers().size() == 1);
        assertEquals(ANN, first.getUsers().get(0).a);
        assertEquals(BOB, second.getUsers().get(0).a);

        first.getRows().getChildAt(1).performClick();
        assertEquals(BOB, ((ProfileActivity) top()).getUserId());
        assertEquals(message.id, top().arguments.getInt("report_reaction_message_id"));
    }

    private static TLReactionItem reaction(String emoji, Long... users) {
        TLReactionItem item = new TLReactionItem();
        item.reaction = emoji;
        item.count = users.length;
        item.user_ids.addAll(List.of(users));
        return item;
    }

    @Test
    public void selectedMessagesAreForwardedThenDeleted() {
        TLMessage one = message(-GROUP, ANN, "one");
        TLMessage two = message(-GROUP, BOB, "two");
        message(-GROUP, ANN, "three");
        ChatActivity chat = open(GROUP);

        cellOf(chat, one.id).performLongClick();
        cellOf(chat, two.id).performClick();
        assertEquals(2, chat.j0);
        assertTrue(chat.actionBar.J());

        chat.actionBar.actionBarMenuOnItemClick.onItemClick(3);
        qw0 picker = (qw0) top();
        waitFor(() -> !picker.dialogs.isEmpty());
        picker.onDialogClick(-OTHER);
        ChatActivity other = (ChatActivity) top();
        assertEquals(-OTHER, other.dialogId);
        assertFalse(chat.actionBar.J());
        waitFor(() -> other.forwardPanel.getVisibility() == View.VISIBLE);
        other.forwardPanel.performClick();
        waitFor(() -> server.messages.get(-OTHER).size() == 3);
        assertEquals("one", server.messages.get(-OTHER).get(1).message);
        assertEquals("two", server.messages.get(-OTHER).get(2).message);
        waitFor(() -> other.messages.size() == 3);

        ChatActivity again = open(GROUP);
        cellOf(again, one.id).performLongClick();
        cellOf(again, two.id).performClick();
        again.actionBar.actionBarMenuOnItemClick.onItemClick(4);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> again.messages.size() == 1);
        assertEquals(1, server.messages.get(-GROUP).size());
        assertEquals(0, again.j0);
        assertFalse(again.actionBar.J());
    }
}
