package org.telegram.ui;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ChatServer;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLReactionItem;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.ChatMessageCell;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opens the chat screen by its link against the chat server stand-in, holding users and chats. */
abstract class ChatTestBase {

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
        server.selfIds[0] = ME;
        UserConfig.getInstance(0).setCurrentUser(user(ME, "Me", "me"));
        user(ANN, "Ann", "ann");
        user(BOB, "Bob", "bob");
        chat(GROUP, "Group", false, 0);
    }

    @After
    public void restoreServer() {
        server.reset();
    }

    static g5_2 user(long id, String name, String username) {
        return ScreenTestUtil.user(id, name, username, false);
    }

    void chat(long id, String title, boolean channel, long linked) {
        TLChat chat = new TLChat();
        chat.id = id;
        chat.title = title;
        chat.broadcast = channel;
        chat.linked_chat_id = linked;
        server.chats.put(id, chat);
    }

    TLMessage message(long dialogId, long fromId, String text, TLReactionItem... reactions) {
        TLMessage message = new TLMessage();
        message.dialog_id = dialogId;
        message.from_id = fromId;
        message.message = text;
        message.d = 1000;
        message.reactions.addAll(List.of(reactions));
        return server.addMessage(message);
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
        waitFor(() -> top() instanceof ChatActivity && !((ChatActivity) top()).messages.isEmpty());
        return (ChatActivity) top();
    }

    BaseFragment top() {
        return ScreenTestUtil.top(activity);
    }

    /** At most 10 s, then once more; no failure on time-out. */
    static void waitFor(BooleanSupplier condition) {
        ScreenTestUtil.poll(10000, condition);
        ScreenTestUtil.idleMain();
    }

    static ChatMessageCell cellOf(ChatActivity chat, int messageId) {
        for (int i = 0; i < chat.chatListView.getChildCount(); i++) {
            View row = chat.chatListView.getChildAt(i);
            if (row instanceof ChatMessageCell && ((ChatMessageCell) row).getMessageObject().getId() == messageId) {
                return (ChatMessageCell) row;
            }
        }
        throw new AssertionError("no row for message " + messageId);
    }

    static List<String> texts(ChatActivity chat) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < chat.chatListView.getChildCount(); i++) {
            if (chat.chatListView.getChildAt(i) instanceof ChatMessageCell) {
                texts.add(((ChatMessageCell) chat.chatListView.getChildAt(i)).getMessageObject().messageOwner.message);
            }
        }
        return texts;
    }
}
