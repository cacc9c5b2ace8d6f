/*
 * Shows a grey section title: a FrameLayout whose background is painted in the section colour,
 * holding one 14sp text line with 16dp side and 6dp vertical padding, filled through setText.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A grey section title between groups of rows. */
public class SectionCell extends FrameLayout {

    public final TextView textView;

    public SectionCell(Context context) {
        super(context);
        // The background colour is read from Theme once, when the cell is constructed.
        setBackgroundColor(Theme.getColor(Theme.KEY_SECTION_BACKGROUND));
        textView = LayoutHelper.createText(context, 14, Theme.KEY_SECTION_TEXT);
        textView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(6), AndroidUtilities.dp(16), AndroidUtilities.dp(6));
        addView(textView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
