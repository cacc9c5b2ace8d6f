package org.telegram.ui.Cells;

import android.content.Context;

/** A settings row with a title and a switch that shows its on/off value. */
public class SwitchCell extends DetailSwitchCell {

    public SwitchCell(Context context) {
        super(context);
        valueTextView.setVisibility(GONE);
    }

    /** Sets the title and the switch's value. */
    public void j(String text, boolean checked, boolean divider) {
        e(text, null, checked, 0, false, divider);
    }
}
