package org.telegram.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.chat.ui.ChatMessageAdapter;
import app.chat.ui.ChatScrollListener;
import app.chat.ui.ClickHandler;
import app.chat.ui.DeliverRunnable;
import app.chat.ui.DialogButtonClickListener;
import app.chat.ui.ForwardActionHandler;
import app.chat.ui.LongClickDelegate;
import app.chat.ui.MediaPagerAdapter;
import app.chat.ui.OverlayLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_keyboardButtonUrlAuth;
import org.telegram.tgnet.TLRPC$TL_messages_acceptUrlAuth;
import org.telegram.tgnet.TLRPC$TL_messages_discussionMessage;
import org.telegram.tgnet.TLRPC$TL_messages_getDiscussionMessage;
import org.telegram.tgnet.TLRPC$TL_messages_requestUrlAuth;
import org.telegram.tgnet.TLRPC$TL_urlAuthResultAccepted;
import org.telegram.tgnet.TLRPC$TL_urlAuthResultRequest;
import org.telegram.tgnet.g5_2;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.ItemList;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SeenUsersView;

import java.util.ArrayList;

/**
 * The chat screen: the messages of one dialog (chat_id, user_id or enc_id), loaded from the
 * server, newest at the bottom. Taps open photos, profiles, comments and url buttons; a long press
 * shows a message's reactions or selects it, and selected messages can be forwarded or deleted.
 */
public class ChatActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate, PhotoViewer.PhotoViewerProvider {

    /** Draws over the top panel. */
    public interface PanelOverlay {
        void S(Canvas canvas, int panelHeight);
    }

    private static final int MESSAGES_PER_LOAD = 50;

    public long dialogId;
    /** The dialog merged into this one (a group's older history), 0 if none. */
    public long n0;
    /** The selected messages by id: [0] of this dialog, [1] of the merged one. */
    @SuppressWarnings("unchecked")
    public SparseArray<MessageObject>[] i0 = new SparseArray[]{new SparseArray<>(), new SparseArray<>()};
    /** How many messages are selected. */
    public int j0;
    /** The message to scroll to and highlight, or Integer.MAX_VALUE once the user scrolled. */
    public int c0 = Integer.MAX_VALUE;

    /** The messages shown, newest first. */
    public final ArrayList<MessageObject> messages = new ArrayList<>();
    public final ArrayList<ChatMessageCell> messageCellCache = new ArrayList<>();
    /** Whether the oldest messages are loaded: [0] of this dialog, [1] of the merged one. */
    public final boolean[] endReached = new boolean[2];
    /** Whether the newest messages are loaded. */
    public final boolean[] forwardEndReached = new boolean[]{true, true};

    public OverlayLayout contentView;
    public RecyclerListView chatListView;
    public View secondListView;
    public LinearLayoutManager P;
    public ChatMessageAdapter chatAdapter;
    public View progressView;
    public View emptyViewContainer;
    /** The bar above the list; a tap opens the other user's profile. */
    public TextView topPanel;
    public PanelOverlay topPanelOverlay;
    /** The panel of the messages waiting to be forwarded here; a tap sends them. */
    public FrameLayout forwardPanel;
    private TextView forwardPanelText;
    public ItemList forwardingMessages;

    public ActionBarPopupWindow scrimPopupWindow;
    public ViewPager reactionsPager;
    private boolean swipeEnabled = true;
    private boolean loading;
    private int discussionRequestCounter;
    /** The comments request whose answer is awaited, 0 if none. */
    private int discussionRequestId;

    public ChatActivity(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        long chatId = arguments.getLong("chat_id", 0);
        long userId = arguments.getLong("user_id", 0);
        int encId = arguments.getInt("enc_id", 0);
        if (chatId != 0) {
            dialogId = -chatId;
        } else if (userId != 0) {
            dialogId = userId;
        } else if (encId != 0) {
            dialogId = (1L << 62) | encId;
        } else {
            return false;
        }
        n0 = arguments.getLong("migrated_to", 0) != 0 ? -arguments.getLong("migrated_to") : 0;
        endReached[1] = n0 == 0;
        int messageId = arguments.getInt("message_id", 0);
        if (messageId != 0) {
            c0 = messageId;
        }
        NotificationCenter center = NotificationCenter.getInstance(currentAccount);
        center.addObserver(this, NotificationCenter.messagesDidLoad);
        center.addObserver(this, NotificationCenter.messagesDeleted);
        center.addObserver(this, NotificationCenter.didReceiveNewMessages);
        loadMessages();
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        NotificationCenter center = NotificationCenter.getInstance(currentAccount);
        center.removeObserver(this, NotificationCenter.messagesDidLoad);
        center.removeObserver(this, NotificationCenter.messagesDeleted);
        center.removeObserver(this, NotificationCenter.didReceiveNewMessages);
        if (scrimPopupWindow != null) {
            scrimPopupWindow.dismiss();
        }
    }

    /** Loads the messages older than the oldest shown. */
    private void loadMessages() {
        if (loading || endReached[0]) {
            return;
        }
        loading = true;
        int offsetId = messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getId();
        k1().loadMessages(dialogId, MESSAGES_PER_LOAD, offsetId, w);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setActionBarMenuOnItemClick(new ForwardActionHandler(this));
        ActionBarMenu actionMode = actionBar.createActionMode();
        actionMode.c(3, R.drawable.msg_forward);
        actionMode.c(4, R.drawable.msg_delete);
        actionMode.c(7, R.drawable.msg_message);

        contentView = new OverlayLayout(this, context);
        chatListView = new RecyclerListView(context);
        P = new LinearLayoutManager(context);
        chatListView.setLayoutManager(P);
        chatAdapter = new ChatMessageAdapter(this, context);
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnItemClickListener((view, position) -> onListItemClick(view));
        chatListView.setOnItemLongClickListener(new LongClickDelegate(this));
        chatListView.addOnScrollListener(new ChatScrollListener(this));
        chatListView.addOnChildAttachStateChangeListener(new androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                wireButtons(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        contentView.addView(chatListView, new FrameLayout.LayoutParams(-1, -1, Gravity.TOP));

        TextView empty = new TextView(context);
        empty.setText(LocaleController.getString("NoMessages", R.string.NoMessages));
        empty.setGravity(Gravity.CENTER);
        emptyViewContainer = empty;
        contentView.addView(emptyViewContainer, new FrameLayout.LayoutParams(-1, -1, Gravity.TOP));
        emptyViewContainer.setVisibility(View.GONE);

        progressView = new ProgressBar(context);
        contentView.addView(progressView, new FrameLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), Gravity.CENTER));

        topPanel = new TextView(context);
        topPanel.setGravity(Gravity.CENTER);
        topPanel.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        topPanel.setText(LocaleController.getString("ViewProfile", R.string.ViewProfile));
        topPanel.setOnClickListener(new ClickHandler(this));
        topPanel.setVisibility(DialogObject.isUserDialog(dialogId) ? View.VISIBLE : View.GONE);
        contentView.addView(topPanel, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));

        forwardPanel = new FrameLayout(context);
        forwardPanelText = new TextView(context);
        forwardPanelText.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        forwardPanel.addView(forwardPanelText);
        forwardPanel.setVisibility(View.GONE);
        contentView.addView(forwardPanel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(actionBar);
        layout.addView(contentView, new LinearLayout.LayoutParams(-1, -1));
        updateTitle();
        if (!messages.isEmpty()) {
            chatAdapter.notifyItemsChanged();
        }
        return layout;
    }

    /** The title: the chat's title or the user's name. */
    private void updateTitle() {
        if (actionBar == null) {
            return;
        }
        if (dialogId < 0) {
            TLChat chat = k1().getChat(-dialogId);
            actionBar.setTitle(chat != null ? chat.title : "");
        } else {
            g5_2 user = k1().getUser(dialogId);
            actionBar.setTitle(user != null ? (user.c != null ? user.b + " " + user.c : user.b) : "");
        }
    }

    /** A message row's comments and url buttons report their taps to onMessageClick. */
    private void wireButtons(View view) {
        if (!(view instanceof ChatMessageCell)) {
            return;
        }
        ChatMessageCell cell = (ChatMessageCell) view;
        MessageObject messageObject = cell.getMessageObject();
        if (messageObject == null) {
            return;
        }
        MessageClickListener listener = new MessageClickListener(this, messageObject.messageOwner, messageObject);
        cell.getCommentsButton().setOnClickListener(listener);
        for (int i = 0; cell.getUrlButton(i) != null; i++) {
            cell.getUrlButton(i).setOnClickListener(listener);
        }
        cell.setChecked(isSelected(messageObject));
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.messagesDidLoad) {
            if ((Long) args[0] != dialogId || (Integer) args[2] != w) {
                return;
            }
            @SuppressWarnings("unchecked")
            ArrayList<TLMessage> loaded = (ArrayList<TLMessage>) args[1];
            loading = false;
            for (TLMessage message : loaded) {
                messages.add(new MessageObject(currentAccount, message));
            }
            if (loaded.size() < MESSAGES_PER_LOAD) {
                endReached[0] = true;
            }
            if (progressView != null) {
                progressView.setVisibility(View.INVISIBLE);
            }
            if (emptyViewContainer != null && messages.isEmpty()) {
                emptyViewContainer.setVisibility(View.VISIBLE);
            }
            if (chatAdapter != null) {
                chatAdapter.notifyItemsChanged();
            }
            AndroidUtilities.runOnUIThread(new OwnerRunnable(this));
            AndroidUtilities.runOnUIThread(new FragmentRunnable(this));
        } else if (id == NotificationCenter.messagesDeleted) {
            if ((Long) args[0] != dialogId && (Long) args[0] != n0) {
                return;
            }
            @SuppressWarnings("unchecked")
            ArrayList<Integer> ids = (ArrayList<Integer>) args[1];
            messages.removeIf(m -> ids.contains(m.getId()));
            if (chatAdapter != null) {
                chatAdapter.notifyItemsChanged();
            }
            AndroidUtilities.runOnUIThread(new OwnerUpdateTask(this));
        } else if (id == NotificationCenter.didReceiveNewMessages) {
            @SuppressWarnings("unchecked")
            ArrayList<TLMessage> received = (ArrayList<TLMessage>) args[0];
            for (TLMessage message : received) {
                if (message.dialog_id == dialogId) {
                    messages.add(0, new MessageObject(currentAccount, message));
                }
            }
            if (chatAdapter != null) {
                chatAdapter.notifyItemsChanged();
            }
            AndroidUtilities.runOnUIThread(new FragmentRunnable(this));
        }
    }

    // ---- Scrolling ----

    /** Loads older messages once the top rows show. */
    public void D5(boolean scroll) {
        int first = P.findFirstVisibleItemPosition();
        if (first != -1 && first <= 5) {
            loadMessages();
        }
    }

    /** Brings the selection marks of the rows shown up to date. */
    public void h7() {
        if (chatListView == null) {
            return;
        }
        for (int i = 0; i < chatListView.getChildCount(); i++) {
            View child = chatListView.getChildAt(i);
            if (child instanceof ChatMessageCell && ((ChatMessageCell) child).getMessageObject() != null) {
                ChatMessageCell cell = (ChatMessageCell) child;
                cell.setChecked(isSelected(cell.getMessageObject()));
            }
        }
    }

    /** The user scrolled: the highlighted message loses its highlight. */
    public void i7() {
        for (int i = 0; chatListView != null && i < chatListView.getChildCount(); i++) {
            View child = chatListView.getChildAt(i);
            if (child instanceof ChatMessageCell) {
                ((ChatMessageCell) child).setHighlighted(false);
            }
        }
    }

    /** After each layout pass the selection marks follow the rows. */
    public void onChildrenLaidOut() {
        h7();
    }

    /** Scrolls to the message asked for (highlighting it) or else to the newest. */
    public static void runDelayedAction(ChatActivity fragment) {
        if (fragment.chatListView == null || fragment.messages.isEmpty()) {
            return;
        }
        int index = 0;
        for (int i = 0; i < fragment.messages.size(); i++) {
            if (fragment.messages.get(i).getId() == fragment.c0) {
                index = i;
            }
        }
        fragment.P.scrollToPositionWithOffset(fragment.rowOf(index), AndroidUtilities.dp(48));
    }

    /** The list row of messages[index]: the newest message takes the last message row. */
    public int rowOf(int index) {
        int leading = endReached[0] && endReached[1] ? 0 : 1;
        return leading + messages.size() - 1 - index;
    }

    /** The peers are known: the title follows them. */
    public static void refreshOwner(ChatActivity owner) {
        owner.updateTitle();
    }

    /** Messages went away: the rows shown and the empty view follow. */
    public static void updateOwner(ChatActivity owner) {
        owner.h7();
        if (owner.emptyViewContainer != null) {
            owner.emptyViewContainer.setVisibility(owner.messages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // ---- Taps ----

    /** A tap on a row selects or unselects it while messages are selected. */
    private void onListItemClick(View view) {
        if (view instanceof ChatMessageCell && actionBar.J()) {
            toggleSelection(((ChatMessageCell) view).getMessageObject());
        }
    }

    public static void handleClick(ChatActivity owner, View view) {
        if (view == owner.topPanel && DialogObject.isUserDialog(owner.dialogId)) {
            Bundle args = new Bundle();
            args.putLong("user_id", owner.dialogId);
            owner.presentFragment(new ProfileActivity(args));
        }
    }

    /** A tap on a message's comments button asks for its discussion; on its url button, for the url's login. */
    public static void onMessageClick(ChatActivity fragment, TLMessage message, MessageObject messageObject, View clicked) {
        if (clicked.getTag() instanceof TLRPC$TL_keyboardButtonUrlAuth) {
            fragment.requestUrlAuth(messageObject, (TLRPC$TL_keyboardButtonUrlAuth) clicked.getTag());
        } else {
            fragment.openDiscussion(messageObject);
        }
    }

    private void openDiscussion(MessageObject messageObject) {
        TLRPC$TL_messages_getDiscussionMessage req = new TLRPC$TL_messages_getDiscussionMessage();
        req.peer = dialogId;
        req.msg_id = messageObject.getId();
        int requestId = ++discussionRequestCounter;
        discussionRequestId = requestId;
        TLChat chat = k1().getChat(-dialogId);
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) ->
                AndroidUtilities.runOnUIThread(new DiscussionMessageTask(this, requestId, response, error, 0, messageObject, req, chat, 0, null)));
    }

    /** The comments answer: unless a newer request replaced it or it failed, the discussion group opens at the post's thread. */
    public static void onDiscussionLoaded(ChatActivity owner, int requestId, TLObject response, TLRPC$TL_error error, int flag, MessageObject message,
                                          TLRPC$TL_messages_getDiscussionMessage request, TLChat chat, int index, MessageObject replyMessage) {
        if (requestId != owner.discussionRequestId) {
            return;
        }
        owner.discussionRequestId = 0;
        if (error != null || !(response instanceof TLRPC$TL_messages_discussionMessage)) {
            return;
        }
        TLRPC$TL_messages_discussionMessage res = (TLRPC$TL_messages_discussionMessage) response;
        if (res.chats.isEmpty()) {
            return;
        }
        for (TLChat group : res.chats) {
            owner.k1().putChat(group);
        }
        Bundle args = new Bundle();
        args.putLong("chat_id", res.chats.get(0).id);
        if (!res.messages.isEmpty()) {
            args.putInt("message_id", res.messages.get(0).id);
        }
        owner.presentFragment(new ChatActivity(args));
    }

    private void requestUrlAuth(MessageObject messageObject, TLRPC$TL_keyboardButtonUrlAuth button) {
        TLRPC$TL_messages_requestUrlAuth req = new TLRPC$TL_messages_requestUrlAuth();
        req.peer = dialogId;
        req.msg_id = messageObject.getId();
        req.button_id = button.button_id;
        req.url = button.url;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) ->
                AndroidUtilities.runOnUIThread(new UrlAuthTask(this, response, button.url, req, false)));
    }

    /** The url answer: a login to confirm shows the confirm dialog; otherwise the url opens (the accepted one when given). */
    public static void onUrlAuthResult(ChatActivity owner, TLObject response, String url, TLRPC$TL_messages_requestUrlAuth request, boolean flag) {
        if (response instanceof TLRPC$TL_urlAuthResultRequest) {
            TLRPC$TL_urlAuthResultRequest ask = (TLRPC$TL_urlAuthResultRequest) response;
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
            builder.setTitle(LocaleController.getString("OpenUrlTitle", R.string.OpenUrlTitle));
            builder.setMessage(String.format(LocaleController.getString("OpenUrlAlertLogin", R.string.OpenUrlAlertLogin), url, ask.domain, ask.bot.b));
            builder.setPositiveButton(LocaleController.getString("Open", R.string.Open), (dialog, which) -> owner.acceptUrlAuth(request));
            builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), DialogButtonClickListener.INSTANCE);
            owner.showDialog(builder.create());
        } else if (response instanceof TLRPC$TL_urlAuthResultAccepted) {
            owner.openUrl(((TLRPC$TL_urlAuthResultAccepted) response).url);
        } else {
            owner.openUrl(url);
        }
    }

    private void acceptUrlAuth(TLRPC$TL_messages_requestUrlAuth request) {
        TLRPC$TL_messages_acceptUrlAuth req = new TLRPC$TL_messages_acceptUrlAuth();
        req.peer = request.peer;
        req.msg_id = request.msg_id;
        req.button_id = request.button_id;
        req.url = request.url;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(new DeliverRunnable(this, response)));
    }

    /** The login answer: the accepted url opens. */
    public static void processResponse(ChatActivity owner, TLObject response) {
        if (response instanceof TLRPC$TL_urlAuthResultAccepted) {
            owner.openUrl(((TLRPC$TL_urlAuthResultAccepted) response).url);
        }
    }

    /** The confirm dialog's cancel button closes it. */
    public static void r3(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void openUrl(String url) {
        if (getParentActivity() instanceof LaunchActivity) {
            LaunchActivity.openUrl((LaunchActivity) getParentActivity(), url);
        }
    }

    // ---- Long press: reactions, selection ----

    public static boolean onItemLongClick(ChatActivity owner, View view, int position) {
        return view instanceof ChatMessageCell && owner.processCellLongPress((ChatMessageCell) view, true);
    }

    /**
     * A long press on a message with reactions shows its reactions popup (unless messages are
     * being selected); on any other message it selects or unselects it.
     */
    public boolean processCellLongPress(ChatMessageCell cell, boolean fromList) {
        MessageObject messageObject = cell.getMessageObject();
        if (messageObject == null || messageObject.getId() <= 0) {
            return false;
        }
        if (!messageObject.messageOwner.reactions.isEmpty() && !actionBar.J()) {
            showReactionsPopup(cell, messageObject);
        } else {
            toggleSelection(messageObject);
        }
        return true;
    }

    /** The popup with one page per reaction, each listing the users who chose it. */
    private void showReactionsPopup(ChatMessageCell cell, MessageObject messageObject) {
        Context context = getParentActivity();
        ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout = new ActionBarPopupWindow.ActionBarPopupWindowLayout(context);
        reactionsPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return swipeEnabled && super.onInterceptTouchEvent(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return swipeEnabled && super.onTouchEvent(event);
            }
        };
        ArrayList<Object> items = new ArrayList<>(messageObject.messageOwner.reactions);
        MediaPagerAdapter adapter = new MediaPagerAdapter(this, items.size(), new SparseArray<>(), false, items, messageObject,
                new SeenUsersView(context), new SparseIntArray(), 0, reactionsPager, popupLayout, new int[]{0});
        reactionsPager.setAdapter(adapter);
        popupLayout.addItem(reactionsPager);
        reactionsPager.setLayoutParams(new LinearLayout.LayoutParams(AndroidUtilities.dp(260), AndroidUtilities.dp(240)));
        scrimPopupWindow = new ActionBarPopupWindow(popupLayout, -2, -2);
        scrimPopupWindow.showAtLocation(cell, Gravity.TOP | Gravity.LEFT, 0, 0);
    }

    /** Closes the reactions popup; the rows are drawn again. */
    public void refreshItems() {
        if (scrimPopupWindow != null) {
            scrimPopupWindow.dismiss();
            scrimPopupWindow = null;
        }
        if (chatAdapter != null) {
            chatAdapter.notifyItemsChanged();
        }
    }

    /** Whether the reactions pager follows swipes. */
    public void setSwipeEnabled(boolean value) {
        swipeEnabled = value;
    }

    public boolean isSelected(MessageObject messageObject) {
        int index = messageObject.getDialogId() == dialogId ? 0 : 1;
        return i0[index].indexOfKey(messageObject.getId()) >= 0;
    }

    /** Selects or unselects the message; the selection mode shows while any is selected. */
    public void toggleSelection(MessageObject messageObject) {
        int index = messageObject.getDialogId() == dialogId ? 0 : 1;
        if (i0[index].indexOfKey(messageObject.getId()) >= 0) {
            i0[index].remove(messageObject.getId());
        } else {
            i0[index].put(messageObject.getId(), messageObject);
        }
        j0 = i0[0].size() + i0[1].size();
        if (j0 > 0) {
            actionBar.showActionMode();
            actionBar.setActionModeTitle(String.valueOf(j0));
        } else {
            actionBar.G();
        }
        h7();
    }

    /** The back button: clears the selection if any; true when it did. */
    public boolean r5() {
        if (!actionBar.J()) {
            return false;
        }
        i0[0].clear();
        i0[1].clear();
        j0 = 0;
        actionBar.G();
        h7();
        return true;
    }

    /** Closes the chat. */
    public void d3() {
        finishFragment();
    }

    /** The selection was sent away: the rows lose their marks. */
    public void J5() {
        h7();
    }

    @Override
    public boolean onBackPressed() {
        return !r5();
    }

    // ---- Forwarding into this chat ----

    /** Opens the forward panel with the messages to forward here; a tap on it sends them. */
    public void cw(boolean show, ArrayList<MessageObject> messagesToForward) {
        forwardingMessages = show ? new ItemList(messagesToForward) : null;
        if (forwardPanel == null) {
            return;
        }
        if (forwardingMessages == null || forwardingMessages.isEmpty()) {
            forwardPanel.setVisibility(View.GONE);
            return;
        }
        forwardPanelText.setText(String.format(LocaleController.getString("ForwardMessagesPanel", R.string.ForwardMessagesPanel), forwardingMessages.size()));
        forwardPanel.setOnClickListener(new ForwardClickListener(this, forwardingMessages, forwardPanel));
        AndroidUtilities.runOnUIThread(new ViewPostTask(forwardPanel));
    }

    /** Sends the messages of the forward panel to this chat and closes the panel. */
    public static void onForwardClick(ChatActivity owner, ItemList list, FrameLayout container, View clicked) {
        SendMessagesHelper.getInstance(owner.currentAccount).sendMessage(list, owner.dialogId, false, false, true, 0);
        container.setVisibility(View.GONE);
        owner.forwardingMessages = null;
    }
}
