package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.telegram.messenger.AndroidUtilities;

/** A list row that shows a progress circle while more rows load. */
public class LoadingCell extends FrameLayout {

    public final ProgressBar progressBar;

    public LoadingCell(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(AndroidUtilities.dp(32), AndroidUtilities.dp(32), Gravity.CENTER));
        setMinimumHeight(AndroidUtilities.dp(54));
    }
}
