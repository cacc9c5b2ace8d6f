/*
 * A frame layout that measures the keyboard from the window's visible frame. It also clips its
 * children's drawing above a bottom strip of bottomClip pixels.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.FrameLayout;

/** A root layout that knows the keyboard's height and leaves a strip at its bottom undrawn for a panel. */
public class BaseKeyboardLayout extends FrameLayout {

    private final Rect visibleRect = new Rect();
    private int bottomClip;

    public BaseKeyboardLayout(Context context) {
        super(context);
    }

    /**
     * This setter does not redraw, so call refreshClip afterwards.
     */
    public void setBottomClip(int px) {
        bottomClip = px;
    }

    public void refreshClip() {
        invalidate();
    }

    public int getKeyboardHeight() {
        getRootView().getWindowVisibleDisplayFrame(visibleRect);
        // A zero bottom means no frame is known yet, which gives 0. Otherwise, a root height of
        // 2000 and a visible bottom of 1400 give 600, and the result is never below 0.
        return visibleRect.bottom == 0 ? 0 : Math.max(0, getRootView().getHeight() - visibleRect.bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight() - bottomClip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
