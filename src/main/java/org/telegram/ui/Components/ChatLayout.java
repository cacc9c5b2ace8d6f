package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The root layout of a chat: backgroundView is the background behind all children. */
public class ChatLayout extends FrameLayout {

    protected View backgroundView;

    public ChatLayout(Context context) {
        super(context);
        backgroundView = new View(context);
        addView(backgroundView);
    }

    /** Whether a panel is shown on top of the lists; false here. */
    protected boolean isTopPanelShown() {
        return false;
    }

    /** The room the emoji panel takes under the layout, shown or not. */
    public void setEmojiPadding(boolean shown, float emojiPadding) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), shown ? (int) emojiPadding : 0);
    }

    /** The height of the keyboard over the window, 0 when it is hidden. */
    public int getKeyboardHeight() {
        android.graphics.Rect visible = new android.graphics.Rect();
        getWindowVisibleDisplayFrame(visible);
        return Math.max(0, getRootView().getHeight() - visible.bottom);
    }

    /** A layout pass ended; nothing in this app listens for the new height. */
    public void notifyHeightChanged() {
    }
}
