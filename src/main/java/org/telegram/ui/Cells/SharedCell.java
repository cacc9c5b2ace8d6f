package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

/** A note on a popup menu option. */
public class SharedCell extends TextView {
  public SharedCell(Context context) {
    super(context);
  }
}
