package org.telegram.ui.Components;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.TLRPC$TL_channels_sendAsPeers;

/** The message field of a chat with its send button; the panel above it shows a link preview. */
public class ChatActivityEnterView extends LinearLayout {

    /** What the chat screen does as the user types and sends. */
    public interface Delegate {
        void onMessageSend(CharSequence message, boolean notify, int scheduleDate);
        void k(boolean isDismiss);
        void j(View view, boolean emptyTextContent, CharSequence start);
        void A(int duration, boolean reset, int start);
        void needSendTyping();
        void C();
        void g(boolean isResuming);
        void clearLinkPreview();
        void onFieldMoved(float translation);
        void a(int mode);
        void scrollToSendingMessage();
        void h();
        void m();
        void G();
        void b();
        int getContentViewHeight();
        void F();
        void c();
        void onFieldOpened();
        void w();
        void onTextChanged(CharSequence text, boolean bigChange);
        boolean hasScheduledMessages();
        void q();
        void o(int keyboardHeight, int emojiPadding);
        int getKeyboardHeight();
        void u(int inset, float topPadding);
        boolean hasForwardingMessages();
        TLRPC$TL_channels_sendAsPeers getSendAsPeers();
        void onSendAsToggled(boolean open);
        void s(int size);
        void searchLinks(CharSequence text);
        void l();
        void showSendAs();
        void E(boolean visible);
    }

    /** The text field; while the popup over a message shows, its cursor is not drawn. */
    public static class EditField extends EditText {
        public EditField(Context context) {
            super(context);
        }

        public void setAllowDrawCursor(boolean allow) {
            setCursorVisible(allow);
        }
    }

    /** The emoji panel under the field; this field has none. */
    public interface EmojiView {
        void v3();
    }

    private final int currentAccount;
    private final EditField messageEditText;
    private final TextView sendButton;
    public final LinearLayout fieldRow;
    private Delegate delegate;
    private long dialogId;
    private View topView;
    /** When the slow mode lets the next message go (ms), 0 when it does not hold. */
    private long slowModeUntil;

    public ChatActivityEnterView(Context context, int account) {
        super(context);
        currentAccount = account;
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        fieldRow = new LinearLayout(context);
        messageEditText = new EditField(context);
        messageEditText.setHint(LocaleController.getString(R.string.TypeMessage));
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    delegate.needSendTyping();
                }
                // A paste or a cleared field is looked at at once.
                delegate.onTextChanged(s, count > 2 || before > 2);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fieldRow.addView(messageEditText, new LayoutParams(0, -2, 1f));
        sendButton = new TextView(context);
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setPadding(AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12), 0);
        sendButton.setText(LocaleController.getString(R.string.Send));
        sendButton.setOnClickListener(v -> sendMessage());
        fieldRow.addView(sendButton, new LayoutParams(-2, -1));
        addView(fieldRow, new LayoutParams(-1, -2));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setDialogId(long dialogId) {
        this.dialogId = dialogId;
    }

    public void setTopView(View view) {
        topView = view;
        addView(view, 0, new LayoutParams(-1, -2));
    }

    public EditField getEditField() {
        return messageEditText;
    }

    public EmojiView getEmojiView() {
        return null;
    }

    /** Sends the text unless the slow mode holds; the screen hears of it through onMessageSend. */
    public void sendMessage() {
        String text = messageEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text) || !TextUtils.isEmpty(getSlowModeTimer())) {
            return;
        }
        SendMessagesHelper.getInstance(currentAccount).sendMessage(text, dialogId, null, null, null, true, null, null, null, true, 0, null, false);
        messageEditText.setText("");
        delegate.onMessageSend(text, true, 0);
    }

    /** Starts the slow mode: the next message may go in the given seconds. */
    public void setSlowModeTimer(int seconds) {
        slowModeUntil = System.currentTimeMillis() + seconds * 1000L;
        updateSlowModeText();
    }

    /** The time left before the next message may go, as m:ss, or null when none. */
    public CharSequence getSlowModeTimer() {
        long left = (slowModeUntil - System.currentTimeMillis() + 999) / 1000;
        return left > 0 ? String.format("%d:%02d", left / 60, left % 60) : null;
    }

    /** The send button shows the slow-mode time left; false once it ran out. */
    public boolean updateSlowModeText() {
        CharSequence timer = getSlowModeTimer();
        sendButton.setText(timer != null ? timer : LocaleController.getString(R.string.Send));
        return timer != null;
    }

    /** Whether the keyboard shows. */
    public boolean isKeyboardVisible() {
        return messageEditText.hasFocus();
    }

    public int getEmojiPadding() {
        return 0;
    }

    /** How far the panel above the field is moved. */
    public float getTopViewTranslation() {
        return topView != null && topView.getVisibility() == VISIBLE ? topView.getTranslationY() : 0;
    }

    /** Whether the emoji panel shows, or is open in place of the keyboard. */
    public boolean isEmojiShown() {
        return false;
    }

    public boolean w5() {
        return false;
    }

    /** Whether link previews are looked for. */
    public boolean looksForLinks() {
        return true;
    }

    /** Whether a message, or a media caption, is being edited; this field only writes new ones. */
    public boolean isEditingMessage() {
        return false;
    }

    public boolean isEditingCaption() {
        return false;
    }

    /** Whether the field is empty. */
    public boolean isFieldEmpty() {
        return messageEditText.length() == 0;
    }

    /** Closes the emoji panel. */
    public void closeEmoji() {
    }

    /** Brings the field back: focus, and the keyboard unless the emoji panel stays. */
    public void restoreField(boolean focus, boolean showKeyboard, boolean restoreEmoji) {
        if (focus) {
            messageEditText.requestFocus();
        }
        if (showKeyboard && !restoreEmoji) {
            AndroidUtilities.showKeyboard(messageEditText);
        }
    }
}
