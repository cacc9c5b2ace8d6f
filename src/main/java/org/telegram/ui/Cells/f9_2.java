package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

/** A shadow line between sections of a list. */
public class f9_2 extends View {

    public f9_2(Context context) {
        super(context);
    }
}
