package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** A loading row of a chat list: a spinner while more messages load. */
public class d1_2 extends FrameLayout {

    public d1_2(Context context, View contentView, Theme.ResourcesProvider resourcesProvider) {
        super(context);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(AndroidUtilities.dp(32), AndroidUtilities.dp(32), android.view.Gravity.CENTER));
        setMinimumHeight(AndroidUtilities.dp(44));
    }
}
