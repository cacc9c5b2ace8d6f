package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain list cell. */
public class xb_2 extends FrameLayout {

    public xb_2(Context context) {
        super(context);
    }
}
