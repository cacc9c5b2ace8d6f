package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.RadioButton;

/** A popup menu option's check mark. */
public class ChoiceCell extends RadioButton {
  public ChoiceCell(Context context) {
    super(context);
  }
}
