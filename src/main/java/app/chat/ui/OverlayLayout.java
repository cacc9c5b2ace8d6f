/*
 * ChatLayout for the chat screen that reserves space for the activity's top panel. onMeasure
 * measures topPanel first and takes its height, when visible, out of the space given to the list
 * views and the empty-view container; onLayout places children by FrameLayout gravity and pushes
 * top-gravity children below the visible panel. drawChild paints topPanelOverlay right after
 * topPanel, and touches are diverted to PreviewTouchRouter while it is active. After each layout
 * the activity is told through onChildrenLaidOut, then height listeners are notified.
 */
package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.ChatLayout;
import org.telegram.ui.PreviewTouchRouter;

public class OverlayLayout extends ChatLayout {

    /**
     * topPanel is dereferenced without null checks in measure, layout and drawing, so it must
     * exist before the first measure pass.
     */
    public final ChatActivity owner;

    public OverlayLayout(ChatActivity fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    /**
     * True while topPanel is VISIBLE.
     */
    protected boolean isTopPanelShown() {
        return owner.topPanel.getVisibility() == VISIBLE;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // While PreviewTouchRouter.isActive() holds, every touch goes to PreviewTouchRouter.current() and no child receives it.
        if (PreviewTouchRouter.isActive()) {
            PreviewTouchRouter.current().onTouchEvent(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected boolean drawChild(Canvas canvas, View view, long j) {
        // The child is drawn first so the overlay lands on top of the panel; with the panel hidden
        // the overlay gets height 0.
        boolean drawChild = super.drawChild(canvas, view, j);
        if (view == owner.topPanel && owner.topPanelOverlay != null) {
            int measuredHeight;
            if (owner.topPanel.getVisibility() == VISIBLE) {
                measuredHeight = owner.topPanel.getMeasuredHeight();
            } else {
                measuredHeight = 0;
            }
            owner.topPanelOverlay.draw(canvas, measuredHeight);
        }
        return drawChild;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int gravity = lp.gravity;
                // Unspecified gravity falls back to top-left, as in FrameLayout.
                if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    gravity = Gravity.TOP | Gravity.LEFT;
                }
                int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                int left;
                int childLeft;
                switch (horizontalGravity) {
                    case Gravity.CENTER_HORIZONTAL:
                        // Example: r - l = 1080, width 400, both side margins 10 give left = 340 +
                        // 10 = 350 and childLeft = 340.
                        left = (((r - l) - width) / 2) + lp.leftMargin;
                        childLeft = left - lp.rightMargin;
                        break;
                    case Gravity.RIGHT:
                        // The right edge is taken from r itself, then the right margin is
                        // subtracted.
                        left = r - width;
                        childLeft = left - lp.rightMargin;
                        break;
                    default:
                        childLeft = lp.leftMargin;
                        break;
                }
                int childTop;
                switch (verticalGravity) {
                    case Gravity.CENTER_VERTICAL:
                        childTop = ((((b - t) - height) / 2) + lp.topMargin) - lp.bottomMargin;
                        break;
                    case Gravity.TOP:
                        // Top-gravity children start below the padding and, when the panel is
                        // visible, below its measured height; the panel itself is not shifted.
                        childTop = lp.topMargin + getPaddingTop();
                        if (child != owner.topPanel && owner.topPanel.getVisibility() == VISIBLE) {
                            childTop += owner.topPanel.getMeasuredHeight();
                        }
                        break;
                    case Gravity.BOTTOM:
                        childTop = ((b - t) - height) - lp.bottomMargin;
                        break;
                    default:
                        childTop = lp.topMargin;
                        break;
                }
                if (child == backgroundView) {
                    // The background always starts at 0, ignoring gravity, padding and the panel.
                    childTop = 0;
                } else if (child == owner.emptyViewContainer) {
                    // The empty view is lifted by 24dp, less half the panel height when shown. At
                    // density 3 with a 120px panel, 72 - 60 = 12px; a panel taller than 48dp makes
                    // the value negative and moves it down instead.
                    int padding = AndroidUtilities.dp(24.0f);
                    if (owner.topPanel.getVisibility() == VISIBLE) {
                        padding -= owner.topPanel.getMeasuredHeight() / 2;
                    }
                    childTop -= padding;
                } else if (child == owner.topPanel) {
                    // Removes the padding added above, so a top-gravity panel sits at its top
                    // margin inside the padding area.
                    childTop -= getPaddingTop();
                }
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }
        // Runs after every child is placed so the activity sees final positions.
        owner.onChildrenLaidOut();
        notifyHeightChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The layout takes the spec sizes whatever their mode.
        setMeasuredDimension(width, height);
        int availableHeight = height - getPaddingTop();
        // The panel is measured before the others because their heights depend on it; it is
        // measured even when not visible, but its height is subtracted only when VISIBLE.
        measureChildWithMargins(owner.topPanel, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int panelHeight = owner.topPanel.getMeasuredHeight();
        if (owner.topPanel.getVisibility() == VISIBLE) {
            availableHeight -= panelHeight;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE && child != owner.topPanel) {
                int wsp;
                int hsp;
                if (child == backgroundView) {
                    wsp = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    hsp = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                } else if (child == owner.chatListView || child == owner.secondListView) {
                    wsp = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    // List views get exactly the available height minus 50dp, at least 10dp: at
                    // density 3, 1500 gives 1350, while 100 gives max(30, -50) = 30.
                    hsp = MeasureSpec.makeMeasureSpec(Math.max(AndroidUtilities.dp(10.0f), availableHeight - AndroidUtilities.dp(50.0f)), MeasureSpec.EXACTLY);
                } else if (child == owner.emptyViewContainer) {
                    wsp = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    hsp = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY);
                } else {
                    // Any other child is measured against the full parent specs, not the space
                    // left below the panel.
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    continue;
                }
                child.measure(wsp, hsp);
            }
        }
    }
}
