package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLMessage;
import org.telegram.tgnet.TLRPC$TL_keyboardButtonUrlAuth;
import org.telegram.tgnet.TLRPC$TL_replyInlineMarkup;
import org.telegram.ui.SearchActivity;

/** A message bubble: the sender's name, the photo, the text, the url buttons and a channel post's comments button. */
public class ChatMessageCell extends LinearLayout {

    private ChatCellDelegate delegate;
    private MessageObject currentMessageObject;
    private final TextView nameTextView;
    private final ImageView photoView;
    private final TextView messageTextView;
    private final LinearLayout buttonsLayout;
    private final TextView commentsButton;
    private boolean checked;
    /** The cell is bound to a message of the list. */
    public boolean bound;
    /** The cell is being drawn again over the list, as a swiped row. */
    public boolean c9;
    private Object currentMessagesGroup;

    public ChatMessageCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = AndroidUtilities.dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);
        nameTextView = new TextView(context);
        nameTextView.setTextColor(0xff3a8cce);
        nameTextView.setOnClickListener(v -> delegate.onDialogClick(currentMessageObject.getFromChatId()));
        addView(nameTextView);
        photoView = new ImageView(context);
        photoView.setBackgroundColor(Color.LTGRAY);
        photoView.setOnClickListener(v -> delegate.onPhotoClick(this));
        addView(photoView, new LayoutParams(AndroidUtilities.dp(160), AndroidUtilities.dp(120)));
        messageTextView = new TextView(context);
        messageTextView.setOnLongClickListener(v -> delegate.onCellLongPress(this, 0, 0));
        addView(messageTextView);
        buttonsLayout = new LinearLayout(context);
        buttonsLayout.setOrientation(VERTICAL);
        addView(buttonsLayout);
        commentsButton = new TextView(context);
        commentsButton.setTextColor(0xff3a8cce);
        addView(commentsButton);
    }

    public void setDelegate(ChatCellDelegate delegate) {
        this.delegate = delegate;
    }

    /** The bubble offers no text assistant, marks no searched text and is never highlighted (every caller clears it). */
    public void setAllowAssistant(boolean value) {
    }

    public void setHighlightedText(String text) {
    }

    public void setHighlighted(boolean value) {
    }

    public MessageObject getMessageObject() {
        return currentMessageObject;
    }

    /** Drops the pressed state. */
    public void U4(boolean value, boolean animated) {
        setPressed(false);
    }

    /** Marks the cell as selected. */
    public void setChecked(boolean value) {
        checked = value;
        setBackgroundColor(value ? 0x3300a0ff : 0);
    }

    public TextView getCommentsButton() {
        return commentsButton;
    }

    /** The button of the url button with the index, or null. */
    public View getUrlButton(int index) {
        return index < buttonsLayout.getChildCount() ? buttonsLayout.getChildAt(index) : null;
    }

    /** Binds the message; topNear (same sender just above) leaves the name out. */
    public void c5(MessageObject messageObject, Object group, boolean bottomNear, boolean topNear) {
        currentMessageObject = messageObject;
        currentMessagesGroup = group;
        TLMessage message = messageObject.messageOwner;
        String name = SearchActivity.name(MessagesController.getInstance(messageObject.currentAccount), message.from_id);
        nameTextView.setText(name);
        nameTextView.setVisibility(!name.isEmpty() && !topNear && !message.out ? VISIBLE : GONE);
        photoView.setVisibility(messageObject.photoThumbs.isEmpty() ? GONE : VISIBLE);
        messageTextView.setText(message.message);
        messageTextView.setVisibility(message.message == null || message.message.isEmpty() ? GONE : VISIBLE);
        setGravity(message.out ? Gravity.END : Gravity.START);
        buttonsLayout.removeAllViews();
        if (message.reply_markup instanceof TLRPC$TL_replyInlineMarkup markup) {
            for (TLRPC$TL_keyboardButtonUrlAuth button : markup.buttons) {
                TextView buttonView = new TextView(getContext());
                buttonView.setText(button.text);
                buttonView.setTag(button);
                buttonView.setGravity(Gravity.CENTER);
                buttonsLayout.addView(buttonView);
            }
        }
        commentsButton.setVisibility(message.replies >= 0 ? VISIBLE : GONE);
        commentsButton.setText(message.replies > 0 ? message.replies + " comments" : "Leave a comment");
    }

    /** The album the message is shown in, or null. */
    public Object getCurrentMessagesGroup() {
        return currentMessagesGroup;
    }

    /** Draws the bubble and its content. */
    public void p3(android.graphics.Canvas canvas) {
        draw(canvas);
    }

    /** Whether the cell draws a selection mark over itself. */
    public boolean isChecked() {
        return checked;
    }

    /** Draws the selection mark (a tint over the cell) with the alpha. */
    public void drawCheckMark(android.graphics.Canvas canvas, float alpha, boolean animated) {
        canvas.drawColor(Color.argb((int) (0x33 * alpha), 0x00, 0xa0, 0xff));
    }
}
