package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame over a chat's list. */
public class OverlayFrame extends FrameLayout {

    public OverlayFrame(Context context) {
        super(context);
    }
}
