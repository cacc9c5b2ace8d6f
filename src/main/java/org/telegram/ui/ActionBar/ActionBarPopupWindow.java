package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/** A popup menu shown over a screen, for instance over a long-pressed message. */
public class ActionBarPopupWindow extends PopupWindow {

    /** The popup's content: its items in a column, inside a swipe-back frame that can slide to a second page. */
    public static class ActionBarPopupWindowLayout extends FrameLayout {

        private final SwipeBackLayout swipeBack;
        private final LinearLayout items;

        public ActionBarPopupWindowLayout(Context context) {
            super(context);
            swipeBack = new SwipeBackLayout(context);
            items = new LinearLayout(context);
            items.setOrientation(LinearLayout.VERTICAL);
            swipeBack.addView(items);
            addView(swipeBack);
        }

        public SwipeBackLayout getSwipeBack() {
            return swipeBack;
        }

        public void addItem(View view) {
            items.addView(view);
        }
    }

    /** The frame of the popup's pages; nothing here draws by their scroll offsets. */
    public static class SwipeBackLayout extends FrameLayout {

        public SwipeBackLayout(Context context) {
            super(context);
        }

        public void setOffsets(int top, int scroll, boolean animated) {
        }
    }

    public ActionBarPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
