package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.Theme;

/** A list cell that takes its colours from a screen's own colour provider. */
public class ThemedCell extends FrameLayout {

    public ThemedCell(Context context, Theme.ResourcesProvider resourcesProvider, int type) {
        super(context);
    }
}
