/*
 * A frame-like layout for a sheet that shares sizing state with its SheetOwner. Measuring picks a
 * column count and cell size for the owner's grid, and layout places children by gravity while
 * keeping the emoji keyboard flush with the bottom. onMeasure writes columnCount and cellSize into
 * the owner and sets the grid's column width, then measureWithKeyboard sizes the children,
 * shrinking their height by the emoji padding when the input field is a direct child. A measuring
 * flag turns requestLayout into a no-op while owner-side views are being changed, and a cell size
 * change posts a ForceNotifyTask for this layout to the UI thread.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.BaseKeyboardLayout;

class KeyboardAwareLayout extends BaseKeyboardLayout {
    /**
     * True while onMeasure or measureWithKeyboard change the owner's views, so requestLayout calls
     * made by those changes are dropped instead of starting another layout pass.
     */
    private boolean measuring;
    /**
     * Width from the last onLayout, right minus left; it starts at 0, so the first layout with a
     * non-zero width counts as a change.
     */
    private int lastWidth;
    /**
     * Cell size from the last measure; only a different value posts a ForceNotifyTask, so repeated
     * measures at the same width post nothing.
     */
    private int lastCellSize;

    final SheetOwner owner;

    KeyboardAwareLayout(SheetOwner windowOwner, Context context) {
        super(context);
        owner = windowOwner;
    }

    /**
     * Static entry that runs the owner refresh for the given layout.
     */
    public static void forceNotify(KeyboardAwareLayout layout) {
        layout.notifyOwnerLayoutChanged();
    }

    private void notifyOwnerLayoutChanged() {
        owner.refresher.refresh();
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = this.getChildCount();

        // When the laid-out width changes, the owner is refreshed and any open popup is dismissed.
        if (lastWidth != r - l) {
            lastWidth = r - l;
            if (owner.refresher != null) {
                owner.refresher.refresh();
            }
            if (owner.popup != null && owner.popup.isShowing()) {
                owner.popup.dismiss();
            }
        }

        // Bottom space kept for the emoji panel: the panel must exist, the input field must be a
        // direct child, and the device must be a phone not in multi-window mode, otherwise the
        // value is 0. setBottomClip gets the same value, and centring and bottom gravity below
        // subtract it from the height.
        int paddingBottom = owner.emojiKeyboard != null && owner.inputField.getParent() == this && AndroidUtilities.dp(20) >= 0 && !AndroidUtilities.isInMultiwindow && !AndroidUtilities.isTablet() ? this.owner.emojiKeyboard.getEmojiPadding() : 0;
        setBottomClip(paddingBottom);

        for (int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != GONE) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();
                int childLeft = this.getPaddingLeft();
                int childTop = this.getPaddingTop();
                int gravity = lp.gravity;
                // -1 means no gravity was set.
                if (gravity == -1) {
                    gravity = Gravity.TOP | Gravity.START;
                }

                // Horizontal part: anything else, start included, uses the left padding plus leftMargin.
                final int absoluteGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
                final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                switch (absoluteGravity) {
                    case Gravity.CENTER_HORIZONTAL:
                        // Padding is not used here. Example: parent 1080 wide, child 400, no
                        // margins gives (1080 - 400) / 2 = 340; leftMargin moves the child right
                        // and rightMargin moves it left.
                        childLeft = (r - l - width) / 2 + lp.leftMargin - lp.rightMargin;
                        break;
                    case Gravity.RIGHT:
                        // Example: 1080 - 400 - 16 rightMargin - 0 right padding = 664.
                        childLeft = r - l - width - lp.rightMargin - this.getPaddingRight();
                        break;
                    default:
                        childLeft += lp.leftMargin;
                }

                // Vertical part: centre and bottom are within the height minus paddingBottom. Any
                // other value drops the top padding and uses only topMargin.
                switch (verticalGravity) {
                    case Gravity.CENTER_VERTICAL:
                        // Example: t 0, b 1920, paddingBottom 300, child 200 tall gives (1920 -
                        // 300 - 200) / 2 = 710, centring the child in the space above the emoji
                        // padding.
                        childTop = (b - paddingBottom - t - height) / 2 + lp.topMargin - lp.bottomMargin;
                        break;
                    case Gravity.TOP:
                        childTop += lp.topMargin;
                        break;
                    case Gravity.BOTTOM:
                        // Bottom-gravity children sit on top of the emoji padding: with the same
                        // numbers and no margin, 1920 - 300 - 200 = 1420.
                        childTop = b - paddingBottom - t - height - lp.bottomMargin;
                        break;
                    default:
                        childTop = lp.topMargin;
                }

                // The keyboard view ignores gravity and its bottom edge is put at the measured
                // height; both branches of the conditional give the same value.
                if (this.owner.emojiKeyboard != null && this.owner.emojiKeyboard.isKeyboardView(child)) {
                    childTop = (AndroidUtilities.isTablet() ? this.getMeasuredHeight() : this.getMeasuredHeight() + 0) - child.getMeasuredHeight();
                }

                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }

        // Runs after all children are placed and after setBottomClip, so it sees this pass's
        // values.
        refreshClip();
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Four columns on tablets or when the display is wider than it is tall, three otherwise.
        if (AndroidUtilities.isTablet() || AndroidUtilities.displaySize.x > AndroidUtilities.displaySize.y) {
            owner.columnCount = 4;
        } else {
            owner.columnCount = 3;
        }
        measuring = true;
        // Width minus 22dp of fixed space, split by column count with integer division; e.g. at
        // density 3 and width 1080, (1080 - 36 - 30) / 3 = 338.
        owner.cellSize = (width - AndroidUtilities.dp(12) - AndroidUtilities.dp(10)) / owner.columnCount;
        if (lastCellSize != owner.cellSize) {
            lastCellSize = owner.cellSize;
            // Only runs when the cell size changed, so the owner is not notified on every measure.
            AndroidUtilities.runOnUIThread(new ForceNotifyTask(this));
        }
        if (owner.singleColumn) {
            owner.gridView.setColumnWidth(1);
        } else {
            // Covers all cells plus a 5dp gap between each pair; e.g. 3 columns of 338 at density
            // 3 give 1014 + 15 * 2 = 1044.
            owner.gridView.setColumnWidth(owner.cellSize * owner.columnCount + AndroidUtilities.dp(5) * (owner.columnCount - 1));
        }
        measuring = false;

        // Height is forced to EXACTLY at the spec's size, whatever mode the parent gave.
        measureWithKeyboard(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    // Layout requests are ignored while measurement is adjusting child views
    public void requestLayout() {
        if (measuring) {
            return;
        }
        super.requestLayout();
    }

    private void measureWithKeyboard(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The measured size is set before the height is reduced, so the layout keeps its full size
        // while its children get the smaller height.
        setMeasuredDimension(width, height);
        int keyboardSize = getKeyboardHeight();
        // Same conditions as paddingBottom in onLayout, except that tablets are not excluded here.
        if (AndroidUtilities.dp(20) >= 0 && !AndroidUtilities.isInMultiwindow && owner.emojiKeyboard != null && owner.inputField.getParent() == this) {
            height -= this.owner.emojiKeyboard.getEmojiPadding();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        // Only a keyboard taller than 20dp triggers layoutKeyboard, and the flag is set around the
        // call so requestLayout calls made during it are dropped.
        if (keyboardSize > AndroidUtilities.dp(20) && this.owner.emojiKeyboard != null) {
            measuring = true;
            this.owner.emojiKeyboard.layoutKeyboard();
            measuring = false;
        }

        if (this.owner.emojiKeyboard != null && this.owner.emojiKeyboard.isShowing()) {
            // While the emoji panel is shown, the bottom panel, side list and footer are reset to
            // no vertical offset.
            this.owner.bottomPanel.setTranslationY(0);
            this.owner.sideList.setTranslationY(0);
            this.owner.footer.setTranslationY(0);
        }

        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (this.owner.emojiKeyboard != null && this.owner.emojiKeyboard.isKeyboardView(child)) {
                    int childWidthSpec;
                    int childHeight;
                    // Keyboard width is always exact. Height on a phone outside multi-window comes
                    // from its layout params; on a tablet it is capped at 200dp, e.g. density 2,
                    // height 1200, status bar 75, no padding gives min(400, 1125) = 400; in
                    // multi-window on a phone it fills the height below the status bar.
                    if (!AndroidUtilities.isInMultiwindow && !AndroidUtilities.isTablet()) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                        childHeight = child.getLayoutParams().height;
                    } else if (AndroidUtilities.isTablet()) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                        childHeight = Math.min(AndroidUtilities.dp(AndroidUtilities.isTablet() ? 200.0F : 320.0F), height - AndroidUtilities.statusBarHeight + this.getPaddingTop());
                    } else {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                        childHeight = height - AndroidUtilities.statusBarHeight + this.getPaddingTop();
                    }
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                } else {
                    // Other children are measured against the possibly reduced height spec, with
                    // no width or height already used.
                    this.measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                }
            }
        }

    }
}
