package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The root layout of a chat: J is the background behind all children, and U() tells the
 * listener the height the layout got after each layout pass.
 */
public class u02 extends FrameLayout {

    /** Receives the layout's height after each layout pass. */
    public interface SizeListener {
        void onSizeChanged(int height, boolean topPanelShown);
    }

    protected View J;
    private SizeListener sizeListener;
    private int lastHeight = -1;

    public u02(Context context) {
        super(context);
        J = new View(context);
        addView(J);
    }

    public void setSizeListener(SizeListener listener) {
        sizeListener = listener;
    }

    /** Whether a panel is shown on top of the lists; false here. */
    protected boolean Q() {
        return false;
    }

    /** The room the emoji panel takes under the layout, shown or not. */
    public void Y(boolean shown, float emojiPadding) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), shown ? (int) emojiPadding : 0);
    }

    /** The height of the keyboard over the window, 0 when it is hidden. */
    public int T() {
        android.graphics.Rect visible = new android.graphics.Rect();
        getWindowVisibleDisplayFrame(visible);
        return Math.max(0, getRootView().getHeight() - visible.bottom);
    }

    /** Tells the listener the new height once it changed. */
    public void U() {
        int height = getHeight();
        if (height != lastHeight) {
            lastHeight = height;
            if (sizeListener != null) {
                sizeListener.onSizeChanged(height, Q());
            }
        }
    }
}
