/*
 * A text field that draws its own bottom line, which is thicker and in the active colour while
 * focused. On API 29 and up it rebuilds the cursor drawable whenever the cursor's colour, height
 * or width changes.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;

import org.telegram.messenger.AndroidUtilities;

/** A text field with a coloured bottom line and a cursor of a set colour, height and width. */
public class EditTextBoldCursor extends EditText {

    private final Paint linePaint = new Paint();
    private int lineColor;
    private int activeLineColor;
    private int cursorSize;
    private float cursorWidth = 2.0f;
    private int cursorColor;

    public EditTextBoldCursor(Context context) {
        super(context);
    }

    /** The line's colour when idle and when focused (the error colour is not shown). */
    public void setLineColors(int color, int active, int error) {
        lineColor = color;
        activeLineColor = active;
        invalidate();
    }

    public void setCursorColor(int color) {
        cursorColor = color;
        updateCursor();
    }

    public void setCursorSize(int value) {
        cursorSize = value;
        updateCursor();
    }

    public void setCursorWidth(float width) {
        cursorWidth = width;
        updateCursor();
    }

    private void updateCursor() {
        // Below API 29 the setters only store their values, and the cursor is left unchanged.
        if (Build.VERSION.SDK_INT >= 29) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(cursorColor);
            // Width is given in dp and converted, while size is used as pixels. For example, width
            // 2 and size 20 give a bar 2dp wide and 20px tall.
            drawable.setSize(AndroidUtilities.dp(cursorWidth), cursorSize);
            setTextCursorDrawable(drawable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(isFocused() ? activeLineColor : lineColor);
        // Adding the scroll offsets keeps the line at the visible bottom while the text scrolls.
        // The line starts 2dp above the bottom and is 2dp tall when focused, 1dp when idle.
        int y = getHeight() - AndroidUtilities.dp(2) + getScrollY();
        canvas.drawRect(getScrollX(), y, getScrollX() + getWidth(), y + AndroidUtilities.dp(isFocused() ? 2 : 1), linePaint);
    }
}
