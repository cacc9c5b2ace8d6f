package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.ProgressBar;

/** A dialog with a progress circle, up while a request runs. */
public class LoadingDialog extends AlertDialog {
    public LoadingDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}
