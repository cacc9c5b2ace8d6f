/*
 * Builds a vertical row with 16dp side padding and 8dp top and bottom padding: a single-line title
 * over a gray detail line. setTexts fills both lines and paints the row's background to mark
 * selection.
 */
package app.search;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A row of the search results: a title (the message text or place name) over a detail line. */
public class ItemView extends LinearLayout {

    final TextView titleView;
    final TextView detailView;

    public ItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        titleView = LayoutHelper.createText(context, 16, Theme.KEY_TEXT);
        titleView.setSingleLine(true);
        addView(titleView);
        detailView = LayoutHelper.createText(context, 13, Theme.KEY_GRAY_TEXT);
        addView(detailView);
    }

    public void setTexts(CharSequence title, CharSequence detail, boolean selected) {
        titleView.setText(title);
        detailView.setText(detail);
        // Colour 0 is fully transparent, so an unselected row clears any highlight a reused view
        // may still carry.
        setBackgroundColor(selected ? Theme.getColor(Theme.T7) : 0);
    }
}
