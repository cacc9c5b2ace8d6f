package org.telegram.ui.Cells;

import android.content.Context;

/** A section header of a list (the header row of the settings-style screens). */
public class ListHeaderCell extends HeaderCell {

    public ListHeaderCell(Context context) {
        super(context);
    }
}
