/*
 * Shows one dialog's messages in a RecyclerView, loading them in pages of MESSAGES_PER_LOAD and
 * merging NotificationCenter events into the newest-first messages list, which rowOf maps to rows
 * with the newest at the bottom. onFragmentCreate derives dialogId and asks for the first page;
 * createView later builds the views, so code reached from notifications checks the view fields for
 * null. Taps and long presses feed a selection, kept per dialog and mirrored in the action bar's
 * action mode, or open a reactions popup that dims the list. The message field drives link-preview
 * requests, the forward panel and a send-as picker. Network replies come back as posted runnables
 * or static methods that take the fragment as an explicit owner.
 */
package org.telegram.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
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

import app.chat.ui.AnimationUpdateForwarder;
import app.chat.ui.AnimationUpdateListener;
import app.chat.ui.CellSwipeCallback;
import app.chat.ui.ScrollDownClickListener;
import app.chat.ui.ChatHeaderClickListener;
import app.chat.ui.ChatInputListener;
import app.chat.ui.ChatMessageAdapter;
import app.chat.ui.ChatPopupWindow;
import app.chat.ui.ChatScrollListener;
import app.chat.ui.ChatScrollRunnable;
import app.chat.ui.ClickHandler;
import app.chat.ui.DeliverRunnable;
import app.chat.ui.DialogButtonClickListener;
import app.chat.ui.SendAsClickListener;
import app.chat.ui.SendAsLoadRunnable;
import app.chat.ui.DismissListener;
import app.chat.ui.ActionBarBackListener;
import app.chat.ui.ForwardActionHandler;
import app.chat.ui.LanguageDetectCallback;
import app.chat.ui.LongClickDelegate;
import app.chat.ui.ReactionsPagerAdapter;
import app.chat.ui.OverlayContainerView;
import app.chat.ui.OverlayLayout;
import app.chat.ui.RequestCallback;
import app.chat.ui.SlowModeRunnable;
import app.chat.ui.SendAsButtonListener;
import app.chat.ui.WebPagePreviewCallback;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LanguageDetector;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLChat;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC$TL_channels_getSendAs;
import org.telegram.tgnet.TLRPC$TL_channels_sendAsPeers;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_keyboardButtonUrlAuth;
import org.telegram.tgnet.TLRPC$TL_messageMediaWebPage;
import org.telegram.tgnet.TLRPC$TL_messages_acceptUrlAuth;
import org.telegram.tgnet.TLRPC$TL_messages_discussionMessage;
import org.telegram.tgnet.TLRPC$TL_messages_getDiscussionMessage;
import org.telegram.tgnet.TLRPC$TL_messages_getWebPagePreview;
import org.telegram.tgnet.TLRPC$TL_messages_requestUrlAuth;
import org.telegram.tgnet.TLRPC$TL_messages_saveDefaultSendAs;
import org.telegram.tgnet.TLRPC$TL_urlAuthResultAccepted;
import org.telegram.tgnet.TLRPC$TL_urlAuthResultRequest;
import org.telegram.tgnet.TLRPC$TL_webPage;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarPopupWindow;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.PopupItem;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.ItemList;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SeenUsersView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The chat screen: the messages of one dialog, newest at the bottom, their taps and selection, and the message field. */
public class ChatActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate, PhotoViewer.PhotoViewerProvider {

    /**
     * Callback given a canvas and the top panel's height; topPanelOverlay holds one.
     */
    public interface PanelOverlay {
        void draw(Canvas canvas, int panelHeight);
    }

    /**
     * Page size of each history request; a reply with fewer messages marks the end of the history
     * in didReceivedNotification.
     */
    private static final int MESSAGES_PER_LOAD = 50;
    /**
     * The same array registers observers in onFragmentCreate and removes them in
     * onFragmentDestroy. didReceivedNotification treats any id other than the first two as new
     * messages, so an id added here falls into that branch.
     */
    private static final int[] NOTIFICATIONS = {NotificationCenter.messagesDidLoad, NotificationCenter.messagesDeleted, NotificationCenter.didReceiveNewMessages};

    /**
     * Negative for a group or channel, the user id for a private dialog, bit 62 set for an
     * encrypted one; onFragmentCreate rejects 0.
     */
    public long dialogId;
    /** The merged dialog (a group's older history), 0 if none. */
    public long mergeDialogId;
    /** Selected messages by id ([0] this dialog, [1] the merged one) and their count. */
    @SuppressWarnings("unchecked")
    public SparseArray<MessageObject>[] selection = new SparseArray[]{new SparseArray<>(), new SparseArray<>()};
    /**
     * Recomputed in toggleSelection as the sum of both arrays' sizes.
     */
    public int selectedCount;
    /** The message to scroll to and highlight, or Integer.MAX_VALUE once the user scrolled. */
    public int highlightId = Integer.MAX_VALUE;

    /** Newest first. */
    public final ArrayList<MessageObject> messages = new ArrayList<>();
    public final ArrayList<ChatMessageCell> messageCellCache = new ArrayList<>();
    /**
     * [0]: this dialog's older history is fully loaded; [1]: the merged dialog's. Until both are
     * true, rowOf keeps one extra row ahead of the messages.
     */
    public final boolean[] endReached = new boolean[2];
    public final boolean[] forwardEndReached = {true, true};

    public OverlayLayout contentView;
    public RecyclerListView chatListView;
    public LinearLayoutManager layoutManager;
    private ChatMessageAdapter chatAdapter;
    /**
     * Null until createView runs; didReceivedNotification checks progressView before touching
     * either.
     */
    public View secondListView, progressView, emptyViewContainer;
    public TextView topPanel;
    public PanelOverlay topPanelOverlay;
    public FrameLayout forwardPanel;
    public ItemList forwardingMessages;

    public ActionBarPopupWindow scrimPopupWindow;
    public ViewPager reactionsPager;
    /**
     * swipeEnabled gates the reactions pager's touch handling; loading blocks a second page
     * request while one is pending.
     */
    private boolean swipeEnabled = true, loading;
    /**
     * Bumped on every comments click; each request captures its value, so only the reply to the
     * latest click is acted on.
     */
    private int discussionRequestId;

    /** The message field and its thread (0: the chat). */
    public ChatActivityEnterView enterView;
    public int threadId;
    /** Scheduled count (-1: unknown) and the mode shown (0: the chat). */
    public int scheduledCount = -1, chatMode;
    public int L;
    /** The link-preview request (0: none) and the lookup waiting for a typing pause. */
    public int previewRequestId;
    public Runnable pendingLookup;
    /** Null in a private dialog. */
    public TLChat chat;
    /** The attach, bot and emoji buttons: none here. */
    public View N, M, O, w0;
    /** The list's bottom overlay, going to the newest message. */
    public OverlayContainerView downButton;
    /**
     * Set as the enter view's top view in createView.
     */
    public WebPagePanel webPagePanel;
    /** Whether the field moved and was opened once; the emoji panel's room. */
    public boolean fieldMoved, fieldOpened;
    public float emojiSpace;
    /** Peers to send as (null until answered) and the one chosen (0: the user). */
    public TLRPC$TL_channels_sendAsPeers sendAsPeers;
    public long sendAs;
    public TextView sendAsButton;
    /**
     * The enter view's delegate, kept so onDialogDismiss can tell it the send-as dialog closed.
     */
    ChatInputListener inputListener;
    /** The popup's row and message, and whether closing it lifts the dim. */
    public View scrimView;
    public MessageObject scrimMessage;
    public boolean hideScrimOnClose = true;
    /** They follow the bottom overlay. */
    public View frameLayout, topView, bottomView;
    /**
     * The preview request in flight; replies are matched by reference against it, so a reply to a
     * replaced or cancelled request is dropped.
     */
    private TLRPC$TL_messages_getWebPagePreview webPageRequest;
    /**
     * The page now shown; showWebPage fades the panel in only when this goes from null to a page.
     */
    public TLRPC$TL_webPage foundWebPage;
    /** The interstitial shown when the back arrow leaves the chat, once loaded. */
    public h5.a_2 currentResult;

    /** The link preview above the field. */
    public static class WebPagePanel extends TextView {
        public WebPagePanel(Context context) {
            super(context);
            setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(6), AndroidUtilities.dp(12), AndroidUtilities.dp(6));
            // Stays hidden until setWebPage receives a page.
            setVisibility(GONE);
        }

        public void setWebPage(TLRPC$TL_webPage page) {
            // A null page clears the text; otherwise the site name, with the title on a second
            // line when there is one, e.g. a site name and a title give two lines.
            setText(page == null ? null : page.title != null ? page.site_name + "\n" + page.title : page.site_name);
            setVisibility(page == null ? GONE : VISIBLE);
        }
    }

    public ChatActivity(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        long chatId = arguments.getLong("chat_id"), userId = arguments.getLong("user_id");
        int encId = arguments.getInt("enc_id");
        // The first non-zero argument wins: chat_id 42 gives -42, user_id 7 gives 7, enc_id 5
        // gives (1L << 62) | 5 = 4611686018427387909; all three zero gives 0.
        dialogId = chatId != 0 ? -chatId : userId != 0 ? userId : encId != 0 ? (1L << 62) | encId : 0;
        if (dialogId == 0) {
            return false;
        }
        // An absent key reads as 0, leaving no merged dialog; when there is none, endReached[1] is
        // set true so only this dialog's end counts in rowOf.
        mergeDialogId = -arguments.getLong("migrated_to");
        endReached[1] = mergeDialogId == 0;
        if (arguments.getInt("message_id") != 0) {
            // Without message_id, highlightId keeps Integer.MAX_VALUE, which matches no id, so
            // runDelayedAction lands on the newest message.
            highlightId = arguments.getInt("message_id");
        }
        // Registered before the first request so the messagesDidLoad reply to loadMessages has a
        // listener.
        for (int id : NOTIFICATIONS) {
            NotificationCenter.getInstance(currentAccount).addObserver(this, id);
        }
        loadMessages();
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        for (int id : NOTIFICATIONS) {
            NotificationCenter.getInstance(currentAccount).removeObserver(this, id);
        }
        if (scrimPopupWindow != null) {
            // Closes any open popup along with the fragment.
            scrimPopupWindow.dismiss();
        }
    }

    private void loadMessages() {
        // No request while one is pending or once this dialog's history has ended; checkScroll
        // relies on this to call it freely.
        if (!loading && !endReached[0]) {
            loading = true;
            // The list is newest first, so its last element is the oldest loaded and the next page
            // starts from its id; 0 is passed when nothing is loaded yet. classGuid comes back in
            // args[2] so replies meant for other screens are skipped.
            getMessagesController().loadMessages(dialogId, MESSAGES_PER_LOAD, messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getId(), classGuid);
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setActionBarMenuOnItemClick(new ActionBarBackListener(this));
        ActionBarMenu actionMode = actionBar.createActionMode();
        // These ids reach ForwardActionHandler, which toggleSelection installs as the click
        // handler while the action mode is shown.
        actionMode.addItem(3, R.drawable.msg_forward);
        actionMode.addItem(4, R.drawable.msg_delete);
        actionMode.addItem(7, R.drawable.msg_message);
        actionBar.getTitleTextView().setOnClickListener(new ChatHeaderClickListener(this));
        // The chat's menu: search in it, or in a user's chat its user's profile.
        int menuRows = DialogObject.isUserDialog(dialogId) ? 2 : 1;
        actionBar.createMenu().addItem(8, R.drawable.ic_ab_search).setOnClickListener(v -> showActionsMenu(v, Arrays.copyOf(new CharSequence[]{
                LocaleController.getString(R.string.SearchMessages), LocaleController.getString(R.string.ViewProfile)}, menuRows),
                Arrays.copyOf(new org.telegram.ui.ActionBar.MenuAction[]{() -> presentFragment(new app.search.MessageListHost(LaunchActivity.bundle("dialog_id", dialogId))),
                        () -> openProfile(this, v)}, menuRows)));
        // The action bar exists by now, so the title can be set here.
        refreshOwner(this);

        contentView = new OverlayLayout(this, context);
        chatListView = new RecyclerListView(context);
        chatListView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        chatListView.setAdapter(chatAdapter = new ChatMessageAdapter(this, context));
        chatListView.setOnItemClickListener((view, position) -> {
            // A tap only changes the selection while the action mode is shown; outside it, taps on
            // cells do nothing here.
            if (view instanceof ChatMessageCell cell && actionBar.isActionModeShown()) {
                toggleSelection(cell.getMessageObject());
            }
        });
        chatListView.setOnItemLongClickListener(new LongClickDelegate(this));
        chatListView.addOnScrollListener(new ChatScrollListener(this));
        contentView.addView(chatListView);
        // The instance is not kept; it receives the list and container when constructed.
        new CellSwipeCallback(this, chatListView, contentView);

        contentView.addView(emptyViewContainer = label(context, LocaleController.getString(R.string.NoMessages), null, View.GONE));
        contentView.addView(progressView = new ProgressBar(context), new FrameLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), Gravity.CENTER));
        // The profile panel shows only in a private dialog; handleClick checks the same condition
        // before opening the profile.
        topPanel = label(context, LocaleController.getString(R.string.ViewProfile), new ClickHandler(this), DialogObject.isUserDialog(dialogId) ? View.VISIBLE : View.GONE);
        contentView.addView(topPanel, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        // bottomView and forwardPanel are the same FrameLayout; its single label child is what
        // showForwardPanel reaches through getChildAt(0).
        bottomView = forwardPanel = new FrameLayout(context);
        forwardPanel.addView(label(context, null, null, View.VISIBLE));
        forwardPanel.setVisibility(View.GONE);
        contentView.addView(forwardPanel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        downButton = new OverlayContainerView(this, context);
        downButton.addView(label(context, "\u2193", new ScrollDownClickListener(this), View.VISIBLE));
        // Hidden until updateDownButton finds the newest row off screen.
        downButton.setVisibility(View.GONE);
        contentView.addView(downButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.RIGHT));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(actionBar);
        // Height 0 with weight 1 lets the content take whatever space the action bar and the enter
        // view leave.
        layout.addView(contentView, new LinearLayout.LayoutParams(-1, 0, 1f));
        frameLayout = layout;
        enterView = new ChatActivityEnterView(context, currentAccount);
        enterView.setDialogId(dialogId);
        enterView.setDelegate(inputListener = new ChatInputListener(this));
        enterView.setTopView(webPagePanel = new WebPagePanel(context));
        sendAsButton = label(context, null, new SendAsButtonListener(this), View.GONE);
        // Index 0 places the button before the field; it stays GONE until updateSendAs sees more
        // than one peer.
        enterView.fieldRow.addView(sendAsButton, 0, new LinearLayout.LayoutParams(-2, -1));
        layout.addView(enterView);
        // Only a negative id is a group or channel, so only then is chat filled and send-as peers
        // fetched; chat stays null in a private dialog, which the slow-mode and seen-page checks
        // rely on.
        if (dialogId < 0) {
            chat = getMessagesController().getChat(-dialogId);
            AndroidUtilities.runOnUIThread(new SendAsLoadRunnable(this));
        }
        // Pages can arrive before the views exist, when didReceivedNotification skips the missing
        // adapter, so the adapter is told once here.
        if (!messages.isEmpty()) {
            chatAdapter.notifyItemsChanged();
        }
        h5.a_2.b(context, app.autojoin.AppSettings.getAdMobInterstitialPagesUnitId(), new x4.e_2.a_2().c(), new app.chat.ui.ResultCallback(this));
        return layout;
    }

    private static TextView label(Context context, CharSequence text, View.OnClickListener listener, int visibility) {
        // Builds a centered, padded label; the click listener is set only when one is given.
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        view.setVisibility(visibility);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.messagesDidLoad) {
            // args: [0] dialog id, [1] the loaded messages, [2] the requesting screen's classGuid.
            if ((Long) args[0] != dialogId || (Integer) args[2] != classGuid) {
                return;
            }
            ArrayList<TLMessage> loaded = (ArrayList<TLMessage>) args[1];
            // Cleared first so checkScroll can ask for the next page.
            loading = false;
            for (TLMessage message : loaded) {
                messages.add(new MessageObject(currentAccount, message));
            }
            // A full page of 50 means there may be more; 37 means the history ended.
            endReached[0] = loaded.size() < MESSAGES_PER_LOAD;
            // progressView is null before createView; the empty label appears only when the page
            // left the list empty.
            if (progressView != null && messages.isEmpty()) {
                progressView.setVisibility(View.INVISIBLE);
                emptyViewContainer.setVisibility(View.VISIBLE);
            }
            AndroidUtilities.runOnUIThread(new OwnerRunnable(this));
            AndroidUtilities.runOnUIThread(new FragmentRunnable(this));
        } else if (id == NotificationCenter.messagesDeleted) {
            // Deletions apply when they come from this dialog or the merged one; args[1] holds the
            // deleted ids.
            if ((Long) args[0] != dialogId && (Long) args[0] != mergeDialogId) {
                return;
            }
            messages.removeIf(m -> ((ArrayList<Integer>) args[1]).contains(m.getId()));
            AndroidUtilities.runOnUIThread(new OwnerUpdateTask(this));
        } else {
            // Each matching message goes to index 0, so within one batch the last one ends up
            // newest; messages for other dialogs are ignored.
            for (TLMessage message : (ArrayList<TLMessage>) args[0]) {
                if (message.dialog_id == dialogId) {
                    messages.add(0, new MessageObject(currentAccount, message));
                }
            }
            AndroidUtilities.runOnUIThread(new FragmentRunnable(this));
        }
        // Null before createView; createView refreshes once for anything added before then.
        if (chatAdapter != null) {
            chatAdapter.notifyItemsChanged();
        }
    }

    public void checkScroll(boolean scroll) {
        int first = layoutManager.findFirstVisibleItemPosition();
        // Near the top of the list are the oldest rows, so showing any of the first six rows asks
        // for an older page; loadMessages itself ignores the call while loading or at the end.
        if (first != -1 && first <= 5) {
            loadMessages();
        }
        updateDownButton(true);
    }

    /** Refreshes the shown rows' selection marks and wires their comments and url buttons. */
    public void updateRows() {
        // The null check runs every iteration, so before createView the loop does nothing.
        for (int i = 0; chatListView != null && i < chatListView.getChildCount(); i++) {
            View child = chatListView.getChildAt(i);
            MessageObject messageObject = child instanceof ChatMessageCell ? ((ChatMessageCell) child).getMessageObject() : null;
            if (messageObject != null) {
                ChatMessageCell cell = (ChatMessageCell) child;
                // One listener per message serves its comments button and every url button;
                // onMessageClick tells them apart by the clicked view's tag.
                MessageClickListener listener = new MessageClickListener(this, messageObject.messageOwner, messageObject);
                cell.getCommentsButton().setOnClickListener(listener);
                // Url buttons are numbered from 0 until getUrlButton returns null.
                for (int b = 0; cell.getUrlButton(b) != null; b++) {
                    cell.getUrlButton(b).setOnClickListener(listener);
                }
                // Checked only when the message's id is in the selection array of its own dialog.
                cell.setChecked(isSelected(messageObject));
            }
        }
    }

    /** The user scrolled: the highlight goes. */
    public void clearHighlight() {
        for (int i = 0; i < chatListView.getChildCount(); i++) {
            if (chatListView.getChildAt(i) instanceof ChatMessageCell cell) {
                cell.setHighlighted(false);
            }
        }
    }

    public void onChildrenLaidOut() {
        updateRows();
    }

    public static void runDelayedAction(ChatActivity fragment) {
        if (fragment.chatListView != null) {
            // highlightId is either the id passed in arguments or Integer.MAX_VALUE;
            // scrollToMessage falls back to the newest row when nothing matches.
            fragment.scrollToMessage(fragment.highlightId, 0, false, 0, false, 0);
        }
    }

    /** The newest message takes the last message row. */
    private int rowOf(int index) {
        // With 10 messages and history still loading, the offset is 1: index 0 (newest) maps to
        // row 1 + 10 - 1 - 0 = 10 and index 9 (oldest) to row 1. With both histories ended, they
        // map to rows 9 and 0.
        return (endReached[0] && endReached[1] ? 0 : 1) + messages.size() - 1 - index;
    }

    public static void refreshOwner(ChatActivity owner) {
        if (owner.actionBar != null) {
            // actionBar is null before createView, so the call from there is the first that sets a
            // title.
            owner.actionBar.setTitle(SearchActivity.name(owner.getMessagesController(), owner.dialogId));
        }
    }

    public static void updateOwner(ChatActivity owner) {
        owner.updateRows();
        owner.emptyViewContainer.setVisibility(owner.messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void handleClick(ChatActivity owner, View view) {
        // Opens the profile with the dialog id as user_id, valid because a private dialog's id is
        // the user id. Otherwise a Long tag marks a send-as row built in showSendAs.
        if (view == owner.topPanel && DialogObject.isUserDialog(owner.dialogId)) {
            owner.presentFragment(new ProfileActivity(LaunchActivity.bundle("user_id", owner.dialogId)));
        } else if (view.getTag() instanceof Long) {
            owner.chooseSendAs((Long) view.getTag());
        }
    }

    public static void onMessageClick(ChatActivity fragment, TLMessage message, MessageObject messageObject, View clicked) {
        // A url button that needs a login asks the server first; the reply is posted to the UI
        // thread in a UrlAuthTask, and the return skips the discussion request below.
        if (clicked.getTag() instanceof TLRPC$TL_keyboardButtonUrlAuth button) {
            TLRPC$TL_messages_requestUrlAuth req = new TLRPC$TL_messages_requestUrlAuth();
            req.peer = fragment.dialogId;
            req.msg_id = message.id;
            req.button_id = button.button_id;
            req.url = button.url;
            fragment.getConnectionsManager().sendRequest(req, (response, error) ->
                    AndroidUtilities.runOnUIThread(new UrlAuthTask(fragment, response, button.url, req, false)));
            return;
        }
        TLRPC$TL_messages_getDiscussionMessage req = new TLRPC$TL_messages_getDiscussionMessage();
        req.peer = fragment.dialogId;
        req.msg_id = message.id;
        // Captured per click; onDiscussionLoaded drops the reply once a newer click has bumped the
        // counter.
        int requestId = ++fragment.discussionRequestId;
        TLChat chat = fragment.getMessagesController().getChat(-fragment.dialogId);
        fragment.getConnectionsManager().sendRequest(req, (response, error) ->
                AndroidUtilities.runOnUIThread(new DiscussionMessageTask(fragment, requestId, response, error, 0, messageObject, req, chat, 0, null)));
    }

    /** Unless replaced or failed, the discussion group opens at the post's thread. */
    public static void onDiscussionLoaded(ChatActivity owner, int requestId, TLObject response, TLRPC$TL_error error, int flag, MessageObject message,
                                          TLRPC$TL_messages_getDiscussionMessage request, TLChat chat, int index, MessageObject replyMessage) {
        // Nothing opens for a stale reply, an error or a reply without a chat.
        if (requestId != owner.discussionRequestId || !(response instanceof TLRPC$TL_messages_discussionMessage res) || res.chats.isEmpty()) {
            return;
        }
        // The chats are stored before the new screen opens, so its onFragmentCreate and createView
        // can find the discussion group.
        res.chats.forEach(owner.getMessagesController()::putChat);
        Bundle args = LaunchActivity.bundle("chat_id", res.chats.get(0).id);
        if (!res.messages.isEmpty()) {
            // The first returned message becomes message_id, which the new screen reads as its
            // highlightId.
            args.putInt("message_id", res.messages.get(0).id);
        }
        owner.presentFragment(new ChatActivity(args));
    }

    /** A login to confirm asks first; otherwise the (accepted) url opens. */
    public static void onUrlAuthResult(ChatActivity owner, TLObject response, String url, TLRPC$TL_messages_requestUrlAuth request, boolean flag) {
        // A login request shows the target url, the domain and the bot's first name, and sends
        // nothing until Open is pressed.
        if (response instanceof TLRPC$TL_urlAuthResultRequest ask) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
            builder.setTitle(LocaleController.getString(R.string.OpenUrlTitle));
            builder.setMessage(String.format(LocaleController.getString(R.string.OpenUrlAlertLogin), url, ask.domain, ask.bot.first_name));
            builder.setPositiveButton(LocaleController.getString(R.string.Open), (dialog, which) -> {
                // The accept request repeats the original peer, message, button and url.
                TLRPC$TL_messages_acceptUrlAuth req = new TLRPC$TL_messages_acceptUrlAuth();
                req.peer = request.peer;
                req.msg_id = request.msg_id;
                req.button_id = request.button_id;
                req.url = request.url;
                owner.getConnectionsManager().sendRequest(req, (accepted, error) -> AndroidUtilities.runOnUIThread(new DeliverRunnable(owner, accepted)));
            });
            builder.setNegativeButton(LocaleController.getString(R.string.Cancel), DialogButtonClickListener.INSTANCE);
            AlertDialog dialog = builder.create();
            dialog.setOnDismissListener(app.chat.ui.DialogDismissListener.INSTANCE);
            owner.showDialog(dialog);
        } else {
            // An accepted result opens its own url; any other reply, including null after an
            // error, opens the button's original url.
            LaunchActivity.openUrl((LaunchActivity) owner.getParentActivity(), response instanceof TLRPC$TL_urlAuthResultAccepted accepted ? accepted.url : url);
        }
    }

    public static void processResponse(ChatActivity owner, TLObject response) {
        // Only an accepted result opens a url; any other reply does nothing.
        if (response instanceof TLRPC$TL_urlAuthResultAccepted accepted) {
            LaunchActivity.openUrl((LaunchActivity) owner.getParentActivity(), accepted.url);
        }
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static boolean onItemLongClick(ChatActivity owner, View view, int position) {
        // Only message cells are handled; anything else reports the long press as not consumed.
        return view instanceof ChatMessageCell cell && owner.processCellLongPress(cell, true);
    }

    /** Shows the reactions popup unless selecting, or else selects. */
    public boolean processCellLongPress(ChatMessageCell cell, boolean fromList) {
        MessageObject messageObject = cell.getMessageObject();
        // Without a message or with an id of 0 or less, the long press is not consumed.
        if (messageObject == null || messageObject.getId() <= 0) {
            return false;
        }
        // the user's own message in a group also has a page of who has seen it
        boolean seenPage = messageObject.isOutOwner() && chat != null && !chat.broadcast;
        // With the action mode already shown, a long press only toggles the selection, as does a
        // message with no reactions and no seen page.
        if ((seenPage || !messageObject.messageOwner.reactions.isEmpty()) && !actionBar.isActionModeShown()) {
            showReactionsPopup(cell, messageObject, seenPage);
        } else {
            toggleSelection(messageObject);
        }
        return true;
    }

    private void showReactionsPopup(ChatMessageCell cell, MessageObject messageObject, boolean seenPage) {
        Context context = getParentActivity();
        ActionBarPopupWindow.ActionBarPopupWindowLayout popupLayout = new ActionBarPopupWindow.ActionBarPopupWindowLayout(context);
        reactionsPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                // With swipeEnabled false the pager ignores touches entirely; setSwipeEnabled
                // flips it.
                return swipeEnabled && super.onInterceptTouchEvent(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return swipeEnabled && super.onTouchEvent(event);
            }
        };
        ArrayList<Object> items = new ArrayList<>(messageObject.messageOwner.reactions);
        // One page per reaction plus one for the seen page: three reactions on the user's own
        // group message give four pages.
        reactionsPager.setAdapter(new ReactionsPagerAdapter(this, items.size() + (seenPage ? 1 : 0), new SparseArray<>(), seenPage, items, messageObject,
                new SeenUsersView(context, messageObject), new SparseIntArray(), 0, reactionsPager, popupLayout, new int[]{0}));
        popupLayout.addItem(reactionsPager);
        reactionsPager.setLayoutParams(new LinearLayout.LayoutParams(AndroidUtilities.dp(260), AndroidUtilities.dp(240)));
        PopupItem languageRow = new PopupItem(context);
        // Hidden until onLanguageDetected finds a language outside the user's.
        languageRow.setVisibility(View.GONE);
        popupLayout.addItem(languageRow);
        scrimPopupWindow = new ChatPopupWindow(this, popupLayout, -2, -2);
        // Set on dismiss and handed to the detection callback; onLanguageDetected returns early
        // once its flag is set, so a late result never touches a closed popup.
        AtomicBoolean closed = new AtomicBoolean();
        scrimPopupWindow.setOnDismissListener(() -> closed.set(true));
        scrimView = cell;
        scrimMessage = messageObject;
        // The row and message are recorded, list touches are disabled and the content is dimmed
        // with black at alpha 0x33 (51 of 255) before the popup appears; hideScrim removes only
        // the dim.
        chatListView.setTouchEnabled(false);
        contentView.setForeground(new ColorDrawable(0x33000000));
        enterView.getEditField().setAllowDrawCursor(false);
        scrimPopupWindow.showAtLocation(cell, Gravity.TOP | Gravity.LEFT, 0, 0);
        String text = messageObject.messageOwner.message;
        // The default locale's language is the only one counted as the user's; clearAfter is true,
        // so a single result is applied.
        LanguageDetector.detectLanguage(text, new LanguageDetectCallback(this, new String[]{Locale.getDefault().getLanguage()}, text, true,
                languageRow, closed, new AtomicReference<>()), FileLog::e);
    }

    /** A row runs its action and closes the popup; "All" asks, then runs every action. */
    public void showActionsMenu(View anchor, CharSequence[] titles, org.telegram.ui.ActionBar.MenuAction[] actions) {
        ActionBarPopupWindow.ActionBarPopupWindowLayout layout = new ActionBarPopupWindow.ActionBarPopupWindowLayout(getParentActivity());
        // Runs actions.length + 1 times: with two actions, rows 0 and 1 run their action and row 2
        // is "All".
        for (int a = 0; a <= actions.length; a++) {
            TextView row = new TextView(getParentActivity());
            row.setText(a < actions.length ? titles[a] : "All");
            // Each row's tag holds what handleMenuClick runs; "All" asks for confirmation and only
            // OK runs the actions.
            row.setTag(a < actions.length ? new app.chat.ui.ActionRowRunnable(this, actions, a) : (Runnable) () -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                // Posted, so the actions run after the dialog's click handling; runWithActions
                // then runs each one in order.
                builder.setPositiveButton("OK", (d, w) -> AndroidUtilities.runOnUIThread(new app.chat.ui.ActionArrayRunnable(actions)));
                AlertDialog dialog = builder.create();
                dialog.setOnDismissListener(app.chat.ui.DismissDialogListener.INSTANCE);
                showDialog(dialog);
            });
            row.setOnClickListener(new app.chat.ui.MenuClickListener(layout));
            layout.addItem(row);
        }
        scrimPopupWindow = new ActionBarPopupWindow(layout, -2, -2);
        // On dismiss, ControllerCallback's onAction runs.
        scrimPopupWindow.setOnDismissListener(new ControllerCallback(this)::onAction);
        scrimPopupWindow.showAsDropDown(anchor);
    }

    public static void handleMenuClick(ActionBarPopupWindow.ActionBarPopupWindowLayout layout, View view) {
        ((Runnable) view.getTag()).run();
    }

    public static void selectItem(ChatActivity owner, org.telegram.ui.ActionBar.MenuAction[] items, int index) {
        // The popup is dismissed first and the action posted, so it runs after the popup has
        // closed.
        owner.refreshItems();
        AndroidUtilities.runOnUIThread(new app.chat.ui.PopupActionRunnable(owner, items[index]));
    }

    /** A popup's action, run once the popup has closed. */
    public static void runWithActionBar(ChatActivity owner, org.telegram.ui.ActionBar.MenuAction action) {
        action.run();
    }

    public static void runWithActions(org.telegram.ui.ActionBar.MenuAction[] actions) {
        for (org.telegram.ui.ActionBar.MenuAction action : actions) {
            action.run();
        }
    }

    public static void onControllerAction(ChatActivity owner) {
        // Cleared so refreshItems won't dismiss a popup that has already closed.
        owner.scrimPopupWindow = null;
        owner.chatAdapter.notifyItemsChanged();
    }

    public static void onDialogDismissed(DialogInterface dialog) {
        // Hides the keyboard shown for the dialog's focused view.
        AndroidUtilities.hideKeyboard(((android.app.Dialog) dialog).getCurrentFocus());
    }

    public void refreshItems() {
        if (scrimPopupWindow != null) {
            scrimPopupWindow.dismiss();
        }
    }

    public void setSwipeEnabled(boolean value) {
        swipeEnabled = value;
    }

    private boolean isSelected(MessageObject messageObject) {
        // Index 0 holds this dialog's messages, 1 holds any other dialog's, i.e. the merged one.
        return selection[messageObject.getDialogId() == dialogId ? 0 : 1].indexOfKey(messageObject.getId()) >= 0;
    }

    private void toggleSelection(MessageObject messageObject) {
        SparseArray<MessageObject> selected = selection[messageObject.getDialogId() == dialogId ? 0 : 1];
        if (isSelected(messageObject)) {
            selected.remove(messageObject.getId());
        } else {
            selected.put(messageObject.getId(), messageObject);
        }
        // Summed over both dialogs, so the title counts merged messages too.
        selectedCount = selection[0].size() + selection[1].size();
        if (selectedCount > 0) {
            // The first selection shows the action mode and swaps the click handler to
            // ForwardActionHandler; an empty selection goes to clearSelection, which restores the
            // back listener.
            actionBar.showActionMode();
            actionBar.setActionModeTitle(String.valueOf(selectedCount));
            actionBar.setActionBarMenuOnItemClick(new ForwardActionHandler(this));
            updateRows();
        } else {
            clearSelection();
        }
    }

    /** Clears the selection; true when there was one. */
    public boolean clearSelection() {
        // Without the action mode there is nothing to clear, so onBackPressed returns true and
        // back proceeds.
        if (!actionBar.isActionModeShown()) {
            return false;
        }
        selection[0].clear();
        selection[1].clear();
        selectedCount = 0;
        actionBar.hideActionMode();
        actionBar.setActionBarMenuOnItemClick(new ActionBarBackListener(this));
        updateRows();
        return true;
    }

    @Override
    public void finishFragment() {
        if (currentResult != null) {
            // Passed the activity, then dropped, so a second finish does not pass it again.
            currentResult.e(getParentActivity());
            currentResult = null;
        }
        super.finishFragment();
    }

    public void close() {
        finishFragment();
    }

    public void refreshRows() {
        updateRows();
    }

    @Override
    public boolean onBackPressed() {
        return !clearSelection();
    }

    public void showForwardPanel(boolean show, ArrayList<MessageObject> messagesToForward) {
        // Kept even when the panel is null before createView; null means nothing to forward.
        forwardingMessages = show && !messagesToForward.isEmpty() ? new ItemList(messagesToForward) : null;
        if (forwardPanel == null) {
            return;
        }
        forwardPanel.setVisibility(View.GONE);
        if (forwardingMessages != null) {
            ((TextView) forwardPanel.getChildAt(0)).setText(String.format(LocaleController.getString(R.string.ForwardMessagesPanel), forwardingMessages.messages.size()));
            forwardPanel.setOnClickListener(new ForwardClickListener(this, forwardingMessages, forwardPanel));
            AndroidUtilities.runOnUIThread(new ViewPostTask(forwardPanel));
        }
    }

    public static void onForwardClick(ChatActivity owner, ItemList list, FrameLayout container, View clicked) {
        // The list goes to this dialog, then the panel hides and the list is dropped so it cannot
        // be sent twice.
        SendMessagesHelper.getInstance(owner.currentAccount).sendMessage(list.messages, owner.dialogId, false, false, true, 0);
        container.setVisibility(View.GONE);
        owner.forwardingMessages = null;
    }

    /** A message went: forwards follow, the preview closes, the list goes down, slow mode starts. */
    public void onMessageSent(boolean notify, int scheduleDate, boolean animated) {
        // Pending forwards go out with the sent message.
        if (forwardingMessages != null) {
            onForwardClick(this, forwardingMessages, forwardPanel, null);
        }
        showWebPage(null);
        AndroidUtilities.runOnUIThread(new ChatScrollRunnable(this));
        if (chat != null && chat.slowmode_seconds > 0) {
            // The timer starts at the chat's slow-mode seconds; SlowModeRunnable ticks every 1000
            // ms, and runPendingUpdate reposts it only while updateSlowModeText returns true.
            enterView.setSlowModeTimer(chat.slowmode_seconds);
            AndroidUtilities.runOnUIThread(new SlowModeRunnable(this), 1000);
        }
    }

    public static void runPendingUpdate(ChatActivity owner) {
        if (owner.enterView.updateSlowModeText()) {
            AndroidUtilities.runOnUIThread(new SlowModeRunnable(owner), 1000);
        }
    }

    public static void scrollToNewest(ChatActivity owner) {
        if (!owner.messages.isEmpty()) {
            // rowOf(0) is the newest message's row.
            owner.layoutManager.scrollToPosition(owner.rowOf(0));
        }
    }

    public static void onDownClick(ChatActivity owner, View view) {
        scrollToNewest(owner);
    }

    public static void openProfile(ChatActivity owner, View view) {
        handleClick(owner, owner.topPanel);
    }

    /** To the newest when the id is not loaded. */
    public void scrollToMessage(int id, int fromMessageId, boolean select, int loadIndex, boolean forceScroll, int highlight) {
        int index = 0;
        // The loop does not stop at a match, so the last matching index wins; with no match index
        // stays 0, the newest message.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId() == id) {
                index = i;
            }
        }
        if (!messages.isEmpty()) {
            // Scrolls so the row sits 48 dp below the top of the list.
            layoutManager.scrollToPositionWithOffset(rowOf(index), AndroidUtilities.dp(48));
        }
    }

    public void updateDownButton(boolean animated) {
        int last = layoutManager.findLastVisibleItemPosition();
        // With 10 messages and the extra row, the newest row is 10; a last visible row of 7 shows
        // the button, 10 hides it.
        boolean show = last != -1 && last < rowOf(0);
        // Returns early when visibility would not change, so neither the fade nor the padding
        // recompute runs twice.
        if (show == (downButton.getVisibility() == View.VISIBLE)) {
            return;
        }
        downButton.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && animated) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new AnimationUpdateForwarder(this));
            animator.start();
        }
        // The list's bottom padding depends on the button's visibility, so it is recomputed after
        // each change.
        updateOffsets();
    }

    public static void onAnimationFrame(ChatActivity owner, ValueAnimator animator) {
        // The animator runs from 0 to 1 and becomes the button's alpha, fading it in.
        owner.downButton.setAlpha((Float) animator.getAnimatedValue());
    }

    /** This screen shows no scheduled count. */
    public void updateScheduledCount(boolean animated) {
    }

    public void Vc(boolean open, boolean dismissed) {
        updateOffsets();
    }

    public void onTextChanged(View view, boolean emptyText, CharSequence text) {
        // Empty text leaves any shown preview as it is; only non-empty text starts a lookup.
        if (!emptyText) {
            searchLinks(text, true);
        }
    }

    public void va() {
        updateOffsets();
    }

    public void wa() {
        updateDownButton(false);
    }

    public void moveEmptyView(boolean animated) {
        // Moves the empty label half as far as the enter view has moved.
        emptyViewContainer.setTranslationY(enterView.getTranslationY() / 2);
    }

    public void redrawContent() {
        contentView.invalidate();
    }

    public void cancelLinkSearch() {
        // Drops the waiting lookup and any request in flight; clearing webPageRequest makes a late
        // reply fail the reference check in handleWebPagePreview.
        AndroidUtilities.cancelRunOnUIThread(pendingLookup);
        pendingLookup = null;
        if (previewRequestId != 0) {
            getConnectionsManager().cancelRequest(previewRequestId, true);
            previewRequestId = 0;
        }
        webPageRequest = null;
    }

    public void searchLinks(CharSequence text, boolean force) {
        cancelLinkSearch();
        // Text with no web url hides the preview and sends nothing.
        if (text == null || !AndroidUtilities.WEB_URL.matcher(text).find()) {
            showWebPage(null);
            return;
        }
        webPageRequest = new TLRPC$TL_messages_getWebPagePreview();
        webPageRequest.message = text.toString();
        // The id is kept so cancelLinkSearch can cancel this request.
        previewRequestId = getConnectionsManager().sendRequest(webPageRequest, new WebPagePreviewCallback(this, webPageRequest));
    }

    public static void handleWebPagePreview(ChatActivity owner, TLRPC$TL_messages_getWebPagePreview request, TLObject response, TLRPC$TL_error error) {
        AndroidUtilities.runOnUIThread(() -> {
            // Runs on the UI thread and acts only if this is still the current request; any reply
            // that is not a web-page media, including an error, hides the panel.
            if (request == owner.webPageRequest) {
                owner.previewRequestId = 0;
                owner.showWebPage(response instanceof TLRPC$TL_messageMediaWebPage media ? media.webpage : null);
            }
        });
    }

    private void showWebPage(TLRPC$TL_webPage page) {
        // Fades in only on the first page after none; replacing one page with another just swaps
        // the text.
        if (page != null && foundWebPage == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new AnimationUpdateListener(this));
            animator.start();
        }
        foundWebPage = page;
        webPagePanel.setWebPage(page);
    }

    /**
     * The animator runs from 0 to 1 and becomes the preview panel's alpha.
     */
    public static void handleAnimationUpdate(ChatActivity owner, ValueAnimator animator) {
        owner.webPagePanel.setAlpha((Float) animator.getAnimatedValue());
    }

    public static void onViewClick(ChatActivity owner, View view) {
        owner.showSendAs();
    }

    public static void runTask(ChatActivity owner) {
        TLRPC$TL_channels_getSendAs req = new TLRPC$TL_channels_getSendAs();
        req.peer = owner.dialogId;
        owner.getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response instanceof TLRPC$TL_channels_sendAsPeers peers) {
                owner.sendAsPeers = peers;
                // The peers' chats are stored before updateSendAs so their names can be resolved
                // for the button.
                owner.getMessagesController().putPeers(new ArrayList<>(), owner.sendAsPeers.chats);
                owner.updateSendAs();
            }
        }));
    }

    public void updateSendAs() {
        // Shown only with more than one peer; the text is the chosen peer, or the user's own id
        // when sendAs is 0.
        sendAsButton.setVisibility(sendAsPeers != null && sendAsPeers.peers.size() > 1 ? View.VISIBLE : View.GONE);
        sendAsButton.setText(SearchActivity.name(getMessagesController(), sendAs != 0 ? sendAs : UserConfig.getInstance(currentAccount).getClientUserId()));
    }

    public void showSendAs() {
        LinearLayout rows = new LinearLayout(getParentActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (Long peer : sendAsPeers.peers) {
            PopupItem row = new PopupItem(getParentActivity());
            row.setText(SearchActivity.name(getMessagesController(), peer));
            // The peer id as the tag is what handleClick reads to call chooseSendAs.
            row.setTag(peer);
            row.setOnClickListener(new SendAsClickListener(this));
            rows.addView(row);
        }
        AlertDialog dialog = new AlertDialog(getParentActivity());
        dialog.setTitle(LocaleController.getString(R.string.SendMessageAsTitle));
        dialog.setView(rows);
        dialog.setOnDismissListener(new DismissListener(this));
        showDialog(dialog);
    }

    private void chooseSendAs(long peer) {
        // Applied locally at once; the server is asked to keep it as the default, then the button
        // updates and the open dialog closes.
        sendAs = peer;
        TLRPC$TL_messages_saveDefaultSendAs req = new TLRPC$TL_messages_saveDefaultSendAs();
        req.peer = dialogId;
        req.send_as = peer;
        getConnectionsManager().sendRequest(req, RequestCallback.INSTANCE);
        updateSendAs();
        visibleDialog.dismiss();
    }

    public static void handleResponse(TLObject response, TLRPC$TL_error error) {
    }

    public static void onDialogDismiss(ChatActivity owner, DialogInterface dialog) {
        // The send-as dialog closed, so the input listener is told the picker is off.
        owner.inputListener.onSendAsToggled(false);
    }

    public void hideScrim(boolean animated) {
        contentView.setForeground(null);
    }

    /** Shows the detected language when it is not one of the user's. */
    public static void onLanguageDetected(ChatActivity owner, String[] languages, String text, boolean clearAfter, PopupItem row, AtomicBoolean cancelled, AtomicReference result, String detected) {
        // Stops when the popup closed or the detector returns "und", the code for an undetermined
        // language.
        if (cancelled.get() || "und".equals(detected)) {
            return;
        }
        result.set(detected);
        // The row is shown only when the detected language is not among the user's.
        if (!Arrays.asList(languages).contains(detected)) {
            row.setText(String.format(LocaleController.getString(R.string.MessageLanguage), new Locale(detected).getDisplayLanguage()));
            row.setVisibility(View.VISIBLE);
        }
        // With clearAfter true, the flag is set after the first result, so any later result is
        // dropped.
        cancelled.set(clearAfter);
    }

    public void updateBackground(boolean animated) {
        chatListView.invalidate();
    }

    public void updateLayout() {
        contentView.requestLayout();
    }

    public void updateOffsets() {
        chatListView.setClipToPadding(false);
        // The bottom padding equals the visible part of the down button: height 120 with
        // translationY 40 gives 80, clamped at 0; clipToPadding false lets rows still draw behind
        // it.
        chatListView.setPadding(0, 0, 0, downButton.getVisibility() == View.VISIBLE ? Math.max(0, (int) (downButton.getHeight() - downButton.getTranslationY())) : 0);
    }
}
