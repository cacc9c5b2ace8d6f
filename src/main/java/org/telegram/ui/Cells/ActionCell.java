/*
 * Shows a message's text in a centred TextView, with a clickable span over every match of @ or #
 * followed by word characters. setMessageObject keeps the message and sets the linked text.
 * Tapping a span, or calling clickLink with the same text, passes that link string to the delegate
 * if one is set.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A service message row (joins, pins, ...), centred; its @names and #tags are links. */
public class ActionCell extends TextView {

    /** Receives the taps on the row's links, with the link text ("@name" or "#tag"). */
    public interface ActionCellDelegate {
        void didClickLink(String link);
    }

    private static final Pattern LINKS = Pattern.compile("[@#][\\w]+");

    private ActionCellDelegate delegate;
    private MessageObject currentMessageObject;

    public ActionCell(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = AndroidUtilities.dp(6);
        setPadding(pad, pad, pad, pad);
        // Without this movement method the spans would be drawn but taps would not reach them.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setDelegate(ActionCellDelegate delegate) {
        this.delegate = delegate;
    }

    public MessageObject getMessageObject() {
        return currentMessageObject;
    }

    public void setMessageObject(MessageObject messageObject) {
        currentMessageObject = messageObject;
        // A null message is turned into empty text by linkify.
        setText(linkify(messageObject.messageOwner.message));
    }

    /** The text with a link span over each @name and #tag. */
    protected CharSequence linkify(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = LINKS.matcher(spannable);
        while (matcher.find()) {
            String link = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The delegate is read at tap time, so one set after the text still gets the
                    // clicks.
                    if (delegate != null) {
                        delegate.didClickLink(link);
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** Taps the link that covers the text: what a finger on it does. */
    public boolean clickLink(String link) {
        CharSequence text = getText();
        if (text instanceof Spanned spanned) {
            // Compares the text under each span with link and clicks the first exact match. With
            // duplicates, any match sends the same string.
            for (ClickableSpan span : spanned.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(link)) {
                    span.onClick(this);
                    return true;
                }
            }
        }
        // False when the text holds no spans or no span covers exactly that text.
        return false;
    }
}
