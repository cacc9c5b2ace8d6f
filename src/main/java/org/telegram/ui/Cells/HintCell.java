package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A hint text under a section of a list. */
public class HintCell extends FrameLayout {

    public final TextView textView;

    public HintCell(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView);
    }
}
