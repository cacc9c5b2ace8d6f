package app.chat.ui;

import org.telegram.ui.ChatActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.ChatLayout;
import org.telegram.ui.r6_2;

/**
 * Frame layout that keeps topPanel above the other children and takes the panel's visible height
 * away from the lists.
 */
public class OverlayLayout extends ChatLayout {

    public final ChatActivity owner;

    public OverlayLayout(ChatActivity fragment, Context context) {
        super(context);
        this.owner = fragment;
    }

    /**
     * True while topPanel is VISIBLE (0).
     */
    protected boolean Q() {
        return owner.topPanel.getVisibility() == 0;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // While r6_2.d() holds, every touch goes to r6_2.c() and no child receives it.
        if (r6_2.d()) {
            r6_2.c().e(ev);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected boolean drawChild(Canvas canvas, View view, long j) {
        boolean drawChild = super.drawChild(canvas, view, j);
        // The overlay is drawn right after topPanel so it sits above it. It gets height 0 when the
        // panel is not visible.
        if (view == owner.topPanel && owner.topPanelOverlay != null) {
            int measuredHeight;
            if (owner.topPanel.getVisibility() == 0) {
                measuredHeight = owner.topPanel.getMeasuredHeight();
            } else {
                measuredHeight = 0;
            }
            owner.topPanelOverlay.S(canvas, measuredHeight);
        }
        return drawChild;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int gravity = lp.gravity;
                // -1 means no gravity was set, and 51 is TOP | LEFT.
                if (gravity == -1) {
                    gravity = 51;
                }
                // 112 and 7 are the vertical and horizontal gravity masks. Below, 1 is center, 5
                // is right, 16 is vertical center, 48 is top and 80 is bottom.
                int verticalGravity = gravity & 112;
                int horizontalGravity = gravity & 7 & 7;
                int left;
                int childLeft;
                switch (horizontalGravity) {
                    case 1:
                        left = (((r - l) - width) / 2) + lp.leftMargin;
                        childLeft = left - lp.rightMargin;
                        break;
                    case 5:
                        left = r - width;
                        childLeft = left - lp.rightMargin;
                        break;
                    default:
                        childLeft = lp.leftMargin;
                        break;
                }
                int childTop;
                switch (verticalGravity) {
                    case 16:
                        childTop = ((((b - t) - height) / 2) + lp.topMargin) - lp.bottomMargin;
                        break;
                    case 48:
                        childTop = lp.topMargin + getPaddingTop();
                        // Top-aligned children start below a visible topPanel.
                        if (child != owner.topPanel && owner.topPanel.getVisibility() == 0) {
                            childTop += owner.topPanel.getMeasuredHeight();
                        }
                        break;
                    case 80:
                        childTop = ((b - t) - height) - lp.bottomMargin;
                        break;
                    default:
                        childTop = lp.topMargin;
                        break;
                }
                if (child == J) {
                    childTop = 0;
                } else if (child == owner.emptyViewContainer) {
                    // The empty view is raised by 24dp, less half the visible panel height. For
                    // example, 48px (24dp at density 2) with a 60px panel lifts it by 18px.
                    int padding = AndroidUtilities.dp(24.0f);
                    if (owner.topPanel.getVisibility() == 0) {
                        padding -= owner.topPanel.getMeasuredHeight() / 2;
                    }
                    childTop -= padding;
                } else if (child == owner.topPanel) {
                    // topPanel ignores the top padding.
                    childTop -= getPaddingTop();
                }
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }
        owner.onChildrenLaidOut();
        U();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int availableHeight = height - getPaddingTop();
        // topPanel is measured first because its height is subtracted from the space given to the
        // lists and the empty view. It is measured even when hidden, but only a visible panel
        // takes space.
        measureChildWithMargins(owner.topPanel, widthMeasureSpec, 0, heightMeasureSpec, 0);
        int stickersHeight = owner.topPanel.getMeasuredHeight();
        if (owner.topPanel.getVisibility() == 0) {
            availableHeight -= stickersHeight;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != 8 && child != owner.topPanel) {
                int wsp;
                int hsp;
                if (child == J) {
                    // 1073741824 is MeasureSpec.EXACTLY.
                    wsp = MeasureSpec.makeMeasureSpec(width, 1073741824);
                    hsp = MeasureSpec.makeMeasureSpec(height, 1073741824);
                } else if (child == owner.chatListView || child == owner.secondListView) {
                    wsp = MeasureSpec.makeMeasureSpec(width, 1073741824);
                    // The lists lose a further 50dp, with a 10dp floor. For example, at density 2,
                    // 800px available gives 700px, and anything under 120px gives 20px.
                    hsp = MeasureSpec.makeMeasureSpec(Math.max(AndroidUtilities.dp(10.0f), availableHeight - AndroidUtilities.dp(50.0f)), 1073741824);
                } else if (child == owner.emptyViewContainer) {
                    wsp = MeasureSpec.makeMeasureSpec(width, 1073741824);
                    hsp = MeasureSpec.makeMeasureSpec(availableHeight, 1073741824);
                } else {
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                    continue;
                }
                child.measure(wsp, hsp);
            }
        }
    }
}
