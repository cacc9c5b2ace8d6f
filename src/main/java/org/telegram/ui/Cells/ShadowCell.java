package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

/** A shadow line between sections of a list. */
public class ShadowCell extends View {

    public ShadowCell(Context context) {
        super(context);
    }
}
