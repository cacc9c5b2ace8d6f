/*
 * A plain TextView used as a popup menu option, with no behaviour added.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

/** A popup menu option. */
public class OptionCell extends TextView {
  public OptionCell(Context context) {
    super(context);
  }
}
