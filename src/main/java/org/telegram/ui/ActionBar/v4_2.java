package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.ProgressBar;

/** A dialog with a progress circle, up while a request runs. */
public class v4_2 extends AlertDialog {
    public v4_2(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}
