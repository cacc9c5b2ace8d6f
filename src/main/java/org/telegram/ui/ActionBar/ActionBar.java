package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.LayoutHelper;

/** The bar at the top of a screen: back button, title and a menu of items. */
public class ActionBar extends FrameLayout {

    /** Receives the taps on the bar's buttons; id -1 is the back button. */
    public static class ActionBarMenuOnItemClick {
        public void onItemClick(int id) {
        }
    }

    private ImageView backButtonImageView;
    private final TextView titleTextView;
    private ActionBarMenu menu;
    public boolean searchMode;
    public ActionBarMenuOnItemClick actionBarMenuOnItemClick;

    public ActionBar(Context context) {
        super(context);
        titleTextView = LayoutHelper.createText(context, 20, Theme.KEY_ACTION_BAR_TITLE);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleTextView, LayoutHelper.createFrame(-2, -1, Gravity.LEFT | Gravity.TOP));
        setTitleOffset(AndroidUtilities.dp(16));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(56), MeasureSpec.EXACTLY));
    }

    private void setTitleOffset(int left) {
        ((LayoutParams) titleTextView.getLayoutParams()).leftMargin = left;
        titleTextView.requestLayout();
    }

    public void setBackButtonDrawable(Drawable drawable) {
        if (backButtonImageView == null) {
            backButtonImageView = new ImageView(getContext());
            backButtonImageView.setScaleType(ImageView.ScaleType.CENTER);
            backButtonImageView.setOnClickListener(v -> onBackClick());
            addView(backButtonImageView, LayoutHelper.createFrame(56, 56, Gravity.LEFT | Gravity.TOP));
            setTitleOffset(AndroidUtilities.dp(72));
        }
        backButtonImageView.setImageDrawable(drawable);
    }

    public void setBackButtonImage(int resource) {
        setBackButtonDrawable(getContext().getDrawable(resource));
    }

    public View getBackButton() {
        return backButtonImageView;
    }

    /** The back button closes an open search field first, else goes to the screen's handler. */
    private void onBackClick() {
        if (menu != null && menu.closeSearchField()) {
            return;
        }
        if (actionBarMenuOnItemClick != null) {
            actionBarMenuOnItemClick.onItemClick(-1);
        }
    }

    /** The title never goes over the menu here. */
    public void setAllowOverlayTitle(boolean value) {
    }

    public void setTitle(CharSequence value) {
        titleTextView.setText(value);
    }

    public CharSequence getTitle() {
        return titleTextView.getText();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setActionBarMenuOnItemClick(ActionBarMenuOnItemClick listener) {
        actionBarMenuOnItemClick = listener;
    }

    /** The bar's menu, created on first use. */
    public ActionBarMenu createMenu() {
        if (menu == null) {
            menu = new ActionBarMenu(getContext(), this);
            addView(menu, LayoutHelper.createFrame(-2, -1, Gravity.RIGHT | Gravity.TOP));
        }
        return menu;
    }

    /** Search mode hides the title while the search field shows. */
    public void setSearchMode(boolean value) {
        searchMode = value;
        titleTextView.setVisibility(value ? INVISIBLE : VISIBLE);
    }

    /** The colour of the back button and the menu's icons. */
    public void setItemsColor(int color, boolean isActionMode) {
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        if (backButtonImageView != null) {
            backButtonImageView.setColorFilter(filter);
        }
        if (menu != null) {
            menu.setIconsColorFilter(filter);
        }
    }

    private ActionBarMenu actionMode;
    private TextView actionModeTitle;

    /** The menu of the selection mode, shown over the title while items are selected; created on first use. */
    public ActionBarMenu createActionMode() {
        if (actionMode == null) {
            actionMode = new ActionBarMenu(getContext(), this);
            actionMode.setVisibility(GONE);
            addView(actionMode, LayoutHelper.createFrame(-2, -1, Gravity.RIGHT | Gravity.TOP));
            actionModeTitle = LayoutHelper.createText(getContext(), 18, Theme.KEY_ACTION_BAR_TITLE);
            actionModeTitle.setGravity(Gravity.CENTER_VERTICAL);
            actionModeTitle.setVisibility(GONE);
            addView(actionModeTitle, LayoutHelper.createFrame(-2, -1, Gravity.LEFT | Gravity.TOP));
            ((LayoutParams) actionModeTitle.getLayoutParams()).leftMargin = AndroidUtilities.dp(72);
        }
        return actionMode;
    }

    /** Shows the selection mode in place of the title and the menu. */
    public void showActionMode() {
        createActionMode();
        actionMode.setVisibility(VISIBLE);
        actionModeTitle.setVisibility(VISIBLE);
        titleTextView.setVisibility(INVISIBLE);
        if (menu != null) {
            menu.setVisibility(GONE);
        }
    }

    public void setActionModeTitle(CharSequence text) {
        createActionMode();
        actionModeTitle.setText(text);
    }

    /** Hides the selection mode. */
    public void hideActionMode() {
        if (actionMode != null) {
            actionMode.setVisibility(GONE);
            actionModeTitle.setVisibility(GONE);
        }
        titleTextView.setVisibility(searchMode ? INVISIBLE : VISIBLE);
        if (menu != null) {
            menu.setVisibility(VISIBLE);
        }
    }

    /** Clears the count the selection mode shows. */
    public void clearActionModeTitle() {
        if (actionModeTitle != null) {
            actionModeTitle.setText("");
        }
    }

    /** Whether the selection mode is shown. */
    public boolean isActionModeShown() {
        return actionMode != null && actionMode.getVisibility() == VISIBLE;
    }
}
