package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** A row of a popup menu: one line of text. */
public class w1_2 extends TextView {

    public w1_2(Context context) {
        super(context);
        setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
    }
}
