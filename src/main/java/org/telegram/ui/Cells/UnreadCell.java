/*
 * Marks where unread messages begin: a TextView with its text centred and 4dp of padding above and
 * below, whose text the caller sets.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** The row that marks where the unread messages start. */
public class UnreadCell extends TextView {

    public UnreadCell(Context context, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4));
    }
}
