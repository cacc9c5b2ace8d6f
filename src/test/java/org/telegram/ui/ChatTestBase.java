/*
 * Base for the chat-screen tests. Before each test it lets app startup settle and empties the
 * shared server's users, chats, messages, typing and send-as maps. It then installs ME as account
 * 0's current user, alongside ANN, BOB and GROUP. After each test it resets the server. Subclasses
 * open a chat by its link and reach screens through top(). They poll with waitFor and find message
 * rows with cellOf and texts.
 */
package org.telegram.ui;

import static org.telegram.ui.ScreenTestUtil.*;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.ChatMessageCell;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opens the chat screen by its link against the chat server stand-in, holding users and chats. */
abstract class ChatTestBase {

    /**
     * Fixed ids shared by the subclasses; messages use the negated chat id as their dialog.
     */
    static final long ME = 100, ANN = 101, BOB = 102, GROUP = 500, CHANNEL = 600;

    final ChatServer server = ChatServer.getInstance();
    LaunchActivity activity;

    @Before
    public void setUpServer() {
        // the app's own login at start ends first, so it does not log in over the test's user
        ScreenTestUtil.settle();
        server.users.clear();
        server.chats.clear();
        server.messages.clear();
        server.typing.clear();
        server.defaultSendAs.clear();
        // Slot 0 belongs to account 0, the same account whose current user is set on the next
        // line.
        server.selfIds[0] = ME;
        UserConfig.getInstance(0).setCurrentUser(user(ME, "Me", "me", false));
        user(ANN, "Ann", "ann", false);
        user(BOB, "Bob", "bob", false);
        chat(GROUP, "Group", false, 0);
    }

    @After
    public void restoreServer() {
        server.reset();
    }

    static TLReactionItem reaction(String emoji, Long... users) {
        TLReactionItem item = new TLReactionItem();
        item.reaction = emoji;
        item.count = users.length;
        item.user_ids.addAll(List.of(users));
        return item;
    }

    ChatActivity open(long chatId) {
        activity = ScreenTestUtil.launch("tg://chat?chat_id=" + chatId);
        // The pattern match guards the cast, so the wait ends only when a ChatActivity is on top
        // and has messages. A chat with no messages therefore waits out the full time.
        waitFor(() -> top() instanceof ChatActivity chat && !chat.messages.isEmpty());
        return (ChatActivity) top();
    }

    BaseFragment top() {
        return ScreenTestUtil.top(activity);
    }

    /** At most 10 s, then once more; no failure on time-out. */
    static void waitFor(BooleanSupplier condition) {
        ScreenTestUtil.poll(10000, condition);
        // Idling after the poll runs tasks posted by the last check, so the callers' assertions
        // see a settled main looper.
        ScreenTestUtil.idleMain();
    }

    static ChatMessageCell cellOf(ChatActivity chat, int messageId) {
        // Only rows currently attached to the list are searched, so a message scrolled out of view
        // is not found.
        for (int i = 0; i < chat.chatListView.getChildCount(); i++) {
            View row = chat.chatListView.getChildAt(i);
            if (row instanceof ChatMessageCell cell && cell.getMessageObject().getId() == messageId) {
                return cell;
            }
        }
        // Throwing AssertionError fails the calling test and reports the missing message id.
        throw new AssertionError("no row for message " + messageId);
    }

    static List<String> texts(ChatActivity chat) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.chatListView.getChildCount(); i++) {
            // Rows that are not message cells are skipped, and texts are collected in the list's
            // child order.
            if (chat.chatListView.getChildAt(i) instanceof ChatMessageCell cell) {
                texts.add(cell.getMessageObject().messageOwner.message);
            }
        }
        return texts;
    }
}
