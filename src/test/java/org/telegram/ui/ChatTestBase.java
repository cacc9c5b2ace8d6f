package org.telegram.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    g5_2 user(long id, String name, String username) {
        g5_2 user = new g5_2();
        user.a = id;
        user.b = name;
        user.d = username;
        server.users.put(id, user);
        return user;
    }

    void chat(long id, String title, boolean channel, long linked) {
        TLChat chat = new TLChat();
        chat.id = id;
        chat.title = title;
        chat.broadcast = channel;
        chat.linked_chat_id = linked;
        server.addChat(chat);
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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://chat?chat_id=" + chatId));
        intent.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        waitFor(() -> top() instanceof ChatActivity && !((ChatActivity) top()).messages.isEmpty());
        return (ChatActivity) top();
    }

    BaseFragment top() {
        return activity.getActionBarLayout().getLastFragment();
    }

    static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The last view of the type under the root. */
    static <T extends View> T find(View root, Class<T> type) {
        T found = type.isInstance(root) ? type.cast(root) : null;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T child = find(((ViewGroup) root).getChildAt(i), type);
            found = child != null ? child : found;
        }
        return found;
    }
}
