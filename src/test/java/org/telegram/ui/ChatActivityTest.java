/*
 * Exercises the message side of the chat screen, with each test seeding users, chats and messages
 * into the shared server before opening a chat through the base class. Taps on a photo, an avatar
 * or links in a service message open the photo viewer, a profile or a search list. The comments
 * button follows a channel's linked discussion, and URL buttons either start a view intent or ask
 * first when bound to a bot. Long presses show reaction and reader pages, and selected messages
 * are forwarded to another chat, then deleted. Most checks read the top fragment of the launched
 * activity after waitFor.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.telegram.ui.ScreenTestUtil.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.chat.ui.ActionMessageCell;
import app.chat.ui.ReactionsPagerAdapter;

import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLRPC$MessageMedia;
import org.telegram.tgnet.TLRPC$TL_keyboardButtonUrlAuth;
import org.telegram.tgnet.TLRPC$TL_messages_reportReaction;
import org.telegram.tgnet.TLRPC$TL_photo;
import org.telegram.tgnet.TLRPC$TL_replyInlineMarkup;
import org.telegram.tgnet.TLPhotoSize;
import org.telegram.ui.Components.MessagePageView;

/** The chat screen's message side, opened by its link against the chat server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends ChatTestBase {

    /**
     * These ids extend the base class's ids: DISCUSSION is the chat linked to the channel, and
     * OTHER is the forward target.
     */
    private static final long BOT = 103, DISCUSSION = 601, OTHER = 700;

    @Test
    public void tapsOpenPhotoProfileMentionAndHashtag() {
        // The first argument is the dialog, written as the negated chat id; the second is the
        // sender's user id.
        TLMessage photo = message(-GROUP, ANN, "look");
        photo.media = new TLRPC$MessageMedia();
        photo.media.photo = new TLRPC$TL_photo();
        TLPhotoSize size = new TLPhotoSize();
        size.w = 640;
        size.h = 480;
        photo.media.photo.sizes.add(size);
        // A service message whose "@ann" and "#news" parts are tapped as links below.
        message(-GROUP, BOB, "@ann pinned #news").service = true;
        ChatActivity chat = open(GROUP);

        // The asserts treat child 1 of the cell as the photo and child 0 as the sender's avatar.
        cellOf(chat, photo.id).getChildAt(1).performClick();
        PhotoViewer viewer = PhotoViewer.getInstance();
        assertTrue(viewer.photoView.isShown());
        assertEquals(List.of(640, 480, "look"), List.of(viewer.photoView.getDrawable().getIntrinsicWidth(), viewer.photoView.getDrawable().getIntrinsicHeight(), viewer.captionView.getText().toString()));
        // The viewer is closed before the next tap.
        PhotoViewer.getInstance().closePhoto();

        cellOf(chat, photo.id).getChildAt(0).performClick();
        assertEquals(ANN, ((ProfileActivity) top()).getUserId());
        // Each opened profile is removed so that top() is the chat again before the next tap.
        activity.actionBarLayout.removeFragment(top());

        ActionMessageCell action = ScreenTestUtil.find(chat.chatListView, ActionMessageCell.class);
        assertTrue(action.clickLink("@ann"));
        // Unlike the avatar tap, the mention's profile is waited for before being read.
        waitFor(() -> top() instanceof ProfileActivity);
        assertEquals(ANN, ((ProfileActivity) top()).getUserId());
        activity.actionBarLayout.removeFragment(top());

        assertTrue(action.clickLink("#news"));
        // A hashtag opens the dialogs screen searching for that tag.
        assertEquals("#news", ((DialogsActivity) top()).searchString);
    }

    @Test
    public void commentsButtonOpensTheDiscussionAndNothingOnError() {
        // The channel links to DISCUSSION, while the discussion links nowhere (0).
        chat(CHANNEL, "Channel", true, DISCUSSION);
        chat(DISCUSSION, "Discussion", false, 0);
        TLMessage post = message(-CHANNEL, -CHANNEL, "post");
        ChatActivity channel = open(CHANNEL);
        cellOf(channel, post.id).getCommentsButton().performClick();
        waitFor(() -> top() != channel);
        ChatActivity discussion = (ChatActivity) top();
        // A chat opens under its negated id, so the discussion's dialogId is -DISCUSSION.
        assertEquals(-DISCUSSION, discussion.dialogId);
        waitFor(() -> !discussion.messages.isEmpty());
        // The discussion's first message carries the post's id in fwd_from_msg_id, tying it back
        // to the channel post.
        assertEquals(post.id, discussion.messages.get(0).messageOwner.fwd_from_msg_id);

        activity.actionBarLayout.removeFragment(discussion);
        // Clearing the link on the server makes the same tap lead nowhere, so after 300 ms the
        // channel must still be on top.
        server.chats.get(CHANNEL).linked_chat_id = 0;
        cellOf(channel, post.id).getCommentsButton().performClick();
        ScreenTestUtil.during(300);
        assertSame(channel, top());
    }

    @Test
    public void urlButtonOpensTheUrlOrAsksToLogIn() {
        user(BOT, "Login Bot", "loginbot", false);
        TLMessage message = message(-GROUP, BOT, "sites");
        TLRPC$TL_replyInlineMarkup markup = new TLRPC$TL_replyInlineMarkup();
        // The third argument is the bot id: 0 for a plain link button, BOT for one bound to the
        // bot.
        markup.buttons.add(button(1, "https://plain.example/page", 0));
        markup.buttons.add(button(2, "https://login.example/page", BOT));
        message.reply_markup = markup;
        ChatActivity chat = open(GROUP);

        cellOf(chat, message.id).getUrlButton(0).performClick();
        // The plain button starts an activity directly, with no dialog in between.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://plain.example/page", shadowOf(activity).getNextStartedActivity().getDataString());

        cellOf(chat, message.id).getUrlButton(1).performClick();
        // The bot-bound button shows a dialog first, and no activity starts until it is confirmed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ScreenTestUtil.confirm();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://login.example/page", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void actionsPopupRunsAllAfterAskingOrTheChosenOne() {
        ChatActivity chat = open(GROUP);
        // The first header menu item opens the scrim popup, which for a group has no "View
        // profile" row.
        chat.actionBar.createMenu().getChildAt(0).performClick();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        chat.scrimPopupWindow.getContentView().findViewsWithText(rows, "View profile", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(rows.isEmpty());
        chat.scrimPopupWindow.getContentView().findViewsWithText(rows, "Search messages", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        // The "Search messages" row pushes a message list host.
        waitFor(() -> top() instanceof app.search.MessageListHost);
        int[] runs = new int[2];
        // Each action increments its own counter, so the asserts can tell which actions ran and
        // how often.
        org.telegram.ui.ActionBar.MenuAction[] actions = {() -> runs[0]++, () -> runs[1]++};
        chat.showActionsMenu(chat.fragmentView, new CharSequence[]{"A", "B"}, actions);
        // Tapping the popup's first text row and confirming runs both actions once, as the wait
        // below requires.
        ScreenTestUtil.find(chat.scrimPopupWindow.getContentView(), android.widget.TextView.class).performClick();
        ScreenTestUtil.confirm();
        waitFor(() -> runs[0] == 1 && runs[1] == 1);

        rows.clear();
        // Choosing "B" runs only the second action, leaving the counts at 1 and 2, and the popup
        // is cleared afterwards.
        chat.scrimPopupWindow.getContentView().findViewsWithText(rows, "B", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        waitFor(() -> runs[1] == 2);
        assertEquals(List.of(1, 2), List.of(runs[0], runs[1]));
        assertNull(chat.scrimPopupWindow);
    }

    /**
     * Text and url are the same string, so the button shows its own URL.
     */
    private static TLRPC$TL_keyboardButtonUrlAuth button(int id, String url, long botId) {
        TLRPC$TL_keyboardButtonUrlAuth button = new TLRPC$TL_keyboardButtonUrlAuth();
        button.text = url;
        button.url = url;
        button.button_id = id;
        button.bot_id = botId;
        return button;
    }

    @Test
    public void longPressShowsOnePagePerReactionWithItsUsers() {
        // The "+1" reaction has ANN and BOB (count 2) and "heart" has BOB only (count 1), giving
        // two pages.
        TLMessage message = message(-GROUP, ANN, "react to me", reaction("+1", ANN, BOB), reaction("heart", BOB));
        ChatActivity chat = open(GROUP);

        assertTrue(cellOf(chat, message.id).performLongClick());
        assertTrue(chat.scrimPopupWindow.isShowing());
        ReactionsPagerAdapter adapter = (ReactionsPagerAdapter) chat.reactionsPager.getAdapter();
        assertEquals(2, adapter.getCount());
        // Pages are instantiated directly, with no swiping; their user lists are waited for
        // because they fill later.
        MessagePageView first = (MessagePageView) adapter.instantiateItem(chat.reactionsPager, 0);
        MessagePageView second = (MessagePageView) adapter.instantiateItem(chat.reactionsPager, 1);
        waitFor(() -> first.users.size() == 2 && second.users.size() == 1);
        assertEquals(ANN, first.users.get(0).id);
        assertEquals(BOB, second.users.get(0).id);

        // Row 1 of the first page is BOB, the second of its two users.
        first.rows.getChildAt(1).performClick();
        assertEquals(BOB, ((ProfileActivity) top()).getUserId());
        ProfileActivity profile = (ProfileActivity) top();
        profile.reportRow.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Choosing list position 1 in the reason dialog sends a report and hides the report row.
        waitFor(() -> profile.reportRow.getVisibility() == View.GONE);
        assertEquals(View.GONE, profile.reportRow.getVisibility());
        TLRPC$TL_messages_reportReaction report = server.reactionReports.get(server.reactionReports.size() - 1);
        // The last recorded report must name the negated group id, the message, BOB as the
        // reacting user and "Violence" as the reason.
        assertEquals(List.of(-GROUP, message.id, BOB, "Violence"), List.of(report.peer, report.id, report.reaction_peer, report.reason));
    }

    @Test
    public void ownGroupMessageListsItsReadersAndOpensOne() {
        user(BOT, "Login Bot", "loginbot", false);
        TLMessage message = message(-GROUP, ME, "read me");
        message.out = true;
        server.members.put(GROUP, new java.util.LinkedHashSet<>(List.of(ME, ANN, BOB, BOT)));
        // readMaxIds maps "chat:user" to the highest message id that user has read. ANN read
        // exactly up to the message, BOB past it and BOT one short of it, so two readers give "2
        // seen".
        server.readMaxIds.put(GROUP + ":" + ANN, message.id);
        server.readMaxIds.put(GROUP + ":" + BOB, message.id + 1);
        server.readMaxIds.put(GROUP + ":" + BOT, message.id - 1);
        ChatActivity chat = open(GROUP);

        assertTrue(cellOf(chat, message.id).performLongClick());
        MessagePageView seen = (MessagePageView) chat.reactionsPager.getAdapter().instantiateItem(chat.reactionsPager, 0);
        waitFor(() -> "2 seen".contentEquals(((android.widget.TextView) seen.rows.getChildAt(0)).getText()));
        // The seen row opens a dialog whose first text row, per the assertion, opens BOB's
        // profile.
        seen.rows.getChildAt(0).performClick();
        ScreenTestUtil.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.TextView.class).performClick();
        assertEquals(BOB, ((ProfileActivity) top()).getUserId());
    }

    @Test
    public void selectedMessagesAreForwardedThenDeleted() {
        chat(OTHER, "Other", false, 0);
        // OTHER already holds one message, so after the forward it must hold three.
        message(-OTHER, BOB, "hello other");
        TLMessage one = message(-GROUP, ANN, "one");
        TLMessage two = message(-GROUP, BOB, "two");
        message(-GROUP, ANN, "three");
        ChatActivity chat = open(GROUP);
        // the link opened the chat with its messages in order
        assertEquals("Group", chat.actionBar.getTitle().toString());
        assertEquals(List.of("one", "two", "three"), texts(chat));
        assertTrue(chat.chatListView.isShown());

        // A long press starts selection with the first message, and a plain tap then adds the
        // second.
        cellOf(chat, one.id).performLongClick();
        cellOf(chat, two.id).performClick();
        assertEquals(2, chat.selectedCount);
        // Item 3 is forward, which opens a dialog picker; backing out of it returns to the same
        // chat.
        chat.actionBar.actionBarMenuOnItemClick.onItemClick(3);
        ((DialogsActivity) top()).actionBar.getBackButton().performClick();
        assertSame(chat, top());
        chat.actionBar.actionBarMenuOnItemClick.onItemClick(3);
        DialogsActivity picker = (DialogsActivity) top();
        waitFor(() -> !picker.dialogs.isEmpty());
        // Picking OTHER opens that chat and ends the source chat's selection mode. The copies are
        // only sent when the forward panel is tapped.
        picker.onDialogClick(-OTHER);
        ChatActivity other = (ChatActivity) top();
        assertEquals(-OTHER, other.dialogId);
        assertFalse(chat.actionBar.isActionModeShown());
        waitFor(() -> other.forwardPanel.getVisibility() == View.VISIBLE);
        other.forwardPanel.performClick();
        waitFor(() -> other.messages.size() == 3);
        // Forwarded copies keep their texts and follow the existing message in their original
        // order.
        assertEquals(List.of("hello other", "one", "two"), server.messages.get(-OTHER).stream().map(m -> m.message).toList());

        ChatActivity again = open(GROUP);
        cellOf(again, one.id).performLongClick();
        cellOf(again, two.id).performClick();
        // Item 4 deletes the selection after confirmation, leaving only "three" both on screen and
        // on the server, with the selection cleared.
        again.actionBar.actionBarMenuOnItemClick.onItemClick(4);
        ScreenTestUtil.confirm();
        waitFor(() -> again.messages.size() == 1);
        assertEquals(1, server.messages.get(-GROUP).size());
        assertEquals(0, again.selectedCount);
        assertFalse(again.actionBar.isActionModeShown());
    }
}
