package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** An empty row of a fixed height in dp. */
public class EmptyCell extends View {

    private int height;
    /** Set by setHeight: the height is then in pixels. */
    private boolean heightInPixels;

    public EmptyCell(Context context, int height) {
        super(context);
        this.height = height;
    }

    public EmptyCell(Context context) {
        this(context, 8);
    }

    /** Sets the height in pixels. */
    public void setHeight(int height) {
        this.height = height;
        heightInPixels = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightInPixels ? height : AndroidUtilities.dp(height), MeasureSpec.EXACTLY));
    }
}
