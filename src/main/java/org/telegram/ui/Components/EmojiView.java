/*
 * A grid panel of emoji buttons, hidden at first, that insert into the target field. Its padding
 * follows whether it is visible.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

/** The emoji panel under a text field: it takes the keyboard's place and types into the field. */
public class EmojiView extends GridLayout {

    public EmojiView(Context context, EditText target) {
        super(context);
        setColumnCount(4);
        // Four buttons in four columns fill a single row.
        for (String emoji : new String[]{"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDC4D", "\u2764\uFE0F"}) {
            TextView view = new TextView(context);
            view.setText(emoji);
            view.setTextSize(24);
            // getSelectionStart is -1 when the field has no selection, so Math.max makes the
            // insert go at the start.
            view.setOnClickListener(v -> target.getText().insert(Math.max(0, target.getSelectionStart()), emoji));
            addView(view);
        }
        setVisibility(GONE);
    }

    public void show(boolean value) {
        setVisibility(value ? VISIBLE : GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public int getEmojiPadding() {
        // The height comes from the layout params, so the view must already have them while it is
        // shown.
        return isShowing() ? getLayoutParams().height : 0;
    }

    public boolean isKeyboardView(View view) {
        return view == this;
    }

    public void layoutKeyboard() {
        show(false);
    }
}
