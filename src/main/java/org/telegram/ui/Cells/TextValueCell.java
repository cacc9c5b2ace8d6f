/*
 * Shows a text and its value side by side in a horizontal LinearLayout. The text uses the theme's
 * text colour and the value the theme's value colour, both read once at construction.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/** A row with a text and its value. */
public class TextValueCell extends LinearLayout {

    /**
     * Both views are public, and callers set their text directly, since the class has no setter.
     */
    public final TextView textView;
    public final TextView valueTextView;

    public TextValueCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor(Theme.KEY_TEXT));
        addView(textView);
        valueTextView = new TextView(context);
        valueTextView.setTextColor(Theme.getColor(Theme.KEY_VALUE_TEXT));
        addView(valueTextView);
    }
}
