/*
 * Shows a settings entry as two stacked lines, a 16sp title above a 13sp grey value, both built by
 * LayoutHelper and filled together through d, which also decides whether the row runs its own draw
 * pass.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A settings row with a title and its current value under it. */
public class DetailCell extends LinearLayout {

    public final TextView textView;
    public final TextView valueTextView;

    public DetailCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Horizontal padding of 21dp and vertical padding of 10dp frame both lines, so the row's
        // height follows the text it holds.
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(10));
        textView = LayoutHelper.createText(context, 16, Theme.KEY_TEXT);
        addView(textView);
        valueTextView = LayoutHelper.createText(context, 13, Theme.KEY_GRAY_TEXT);
        valueTextView.setGravity(Gravity.START);
        addView(valueTextView);
    }

    /** Sets the title and the value. */
    public void d(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        // divider false calls setWillNotDraw(true), so the view skips its own onDraw pass; divider
        // true turns that pass back on.
        setWillNotDraw(!divider);
    }
}
