/*
 * Lets the reader pick a text size from 12 to 30 on a slider that starts at the saved size.
 */
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.SharedConfig;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.SeekBarView;

/** The reader's text-size row: a slider over the range of font sizes. */
public class FontSizeCell extends FrameLayout {

    final int minFontSize = 12;
    final int maxFontSize = 30;
    final ArticleViewer viewer;
    final SeekBarView sizeBar;

    public FontSizeCell(Context context, ArticleViewer viewer) {
        super(context);
        this.viewer = viewer;
        sizeBar = new SeekBarView(context);
        sizeBar.setDelegate(new FontSizeSliderListener(this, viewer));
        // Maps the saved size onto 0–1 across the 18-point range: a size of 21 starts the slider
        // at (21 − 12) / 18 = 0.5.
        sizeBar.setProgress((SharedConfig.ivFontSize - minFontSize) / (float) (maxFontSize - minFontSize));
        addView(sizeBar, LayoutHelper.createFrame(-1, 38, 0));
    }
}
