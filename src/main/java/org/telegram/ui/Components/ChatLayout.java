package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The root layout of a chat: J is the background behind all children. */
public class ChatLayout extends FrameLayout {

    protected View J;

    public ChatLayout(Context context) {
        super(context);
        J = new View(context);
        addView(J);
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

    /** A layout pass ended; nothing in this app listens for the new height. */
    public void U() {
    }
}
