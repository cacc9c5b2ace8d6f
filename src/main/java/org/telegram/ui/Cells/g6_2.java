package org.telegram.ui.Cells;

import android.content.Context;

/** A section header of a list (the header row of the settings-style screens). */
public class g6_2 extends HeaderCell {

    public g6_2(Context context) {
        super(context);
    }
}
