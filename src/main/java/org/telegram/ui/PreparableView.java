package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;

/** A page view that is told when it comes up, to fill itself then. */
public abstract class PreparableView extends LinearLayout {

    public PreparableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    protected abstract void onPrepare();
}
