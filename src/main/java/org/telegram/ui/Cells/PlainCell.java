/*
 * An empty FrameLayout used as a list cell, with no behaviour added.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain list cell. */
public class PlainCell extends FrameLayout {

    public PlainCell(Context context) {
        super(context);
    }
}
