package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** A row of a popup menu: one line of text. */
public class PopupItem extends TextView {

    public PopupItem(Context context) {
        super(context);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
    }
}
