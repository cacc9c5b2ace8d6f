package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A root layout that knows the soft keyboard's height (from the window's visible frame) and can
 * keep a strip at its bottom clear of drawing, for a panel laid out there.
 */
public class BaseKeyboardLayout extends FrameLayout {

    private final Rect visibleRect = new Rect();
    private int bottomClip;
    private int drawnClip;

    public BaseKeyboardLayout(Context context) {
        super(context);
    }

    /** The strip at the bottom, in pixels, that children don't draw over. */
    public void setBottomClip(int px) {
        bottomClip = px;
    }

    /** Applies a changed bottom strip. */
    public void refreshClip() {
        if (drawnClip != bottomClip) {
            drawnClip = bottomClip;
            invalidate();
        }
    }

    /** The height of the soft keyboard that covers the window now, 0 when it is closed. */
    public int getKeyboardHeight() {
        View root = getRootView();
        root.getWindowVisibleDisplayFrame(visibleRect);
        if (visibleRect.bottom == 0 && visibleRect.top == 0) {
            return 0;
        }
        return Math.max(0, root.getHeight() - visibleRect.bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawnClip > 0) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight() - drawnClip);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
