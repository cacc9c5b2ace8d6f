package org.telegram.ui.Cells;

import org.telegram.messenger.AndroidUtilities;

/** The height of a list row with that many lines of text. */
public class RowHeight {

    public static int of(int lines) {
        return AndroidUtilities.dp(16 + 24 * lines);
    }
}
