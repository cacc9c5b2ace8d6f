package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame over a chat's list. */
public class tm extends FrameLayout {

    public tm(Context context) {
        super(context);
    }
}
