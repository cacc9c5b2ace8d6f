package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** The emoji panel under a text field: it takes the keyboard's place and types into the field. */
public class EmojiView extends GridLayout {

    private static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDC4D", "\uD83C\uDF89", "\u2764\uFE0F", "\uD83D\uDE22", "\uD83D\uDD25"};

    private boolean showing;

    public EmojiView(Context context, EditText target) {
        super(context);
        setColumnCount(4);
        for (String emoji : EMOJI) {
            TextView view = new TextView(context);
            view.setText(emoji);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(24);
            view.setOnClickListener(v -> target.getText().insert(Math.max(0, target.getSelectionStart()), emoji));
            addView(view, AndroidUtilities.dp(64), AndroidUtilities.dp(56));
        }
        setVisibility(GONE);
    }

    public void show(boolean value) {
        showing = value;
        setVisibility(value ? VISIBLE : GONE);
        requestLayout();
    }

    public boolean isShowing() {
        return showing;
    }

    /** The space the panel takes at the bottom while it shows. */
    public int getEmojiPadding() {
        return showing ? getLayoutParams().height : 0;
    }

    public boolean isKeyboardView(android.view.View view) {
        return view == this;
    }

    /** The keyboard opened over the panel: the panel gives way. */
    public void layoutKeyboard() {
        if (showing) {
            show(false);
        }
    }
}
