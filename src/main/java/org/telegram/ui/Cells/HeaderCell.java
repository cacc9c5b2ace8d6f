/*
 * Shows a section header: one line of bold 15sp text in the header colour, with configurable side
 * padding and fixed 15dp top and 8dp bottom spacing, filled through setText.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A section header: one line of coloured bold text. */
public class HeaderCell extends FrameLayout {

    public final TextView textView;

    public HeaderCell(Context context) {
        // 21dp side padding lines the header up with rows that use the same 21dp inset.
        this(context, 21);
    }

    public HeaderCell(Context context, int padding) {
        super(context);
        textView = LayoutHelper.createText(context, 15, Theme.KEY_HEADER_TEXT);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Only the horizontal padding comes from the argument. For example, padding 16 gives 16dp
        // at each side while the top stays 15dp and the bottom 8dp.
        textView.setPadding(AndroidUtilities.dp(padding), AndroidUtilities.dp(15), AndroidUtilities.dp(padding), AndroidUtilities.dp(8));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
