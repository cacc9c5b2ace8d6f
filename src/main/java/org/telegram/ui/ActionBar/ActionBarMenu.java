package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.ColorFilter;
import android.widget.LinearLayout;

import org.telegram.ui.Components.LayoutHelper;

/** The row of items at the right end of an action bar. */
public class ActionBarMenu extends LinearLayout {

    protected final ActionBar parentActionBar;

    public ActionBarMenu(Context context, ActionBar actionBar) {
        super(context);
        parentActionBar = actionBar;
        setOrientation(HORIZONTAL);
    }

    /** Adds an item with an icon; a tap on it reaches the bar's item-click listener with its id. */
    public ActionBarMenuItem addItem(int id, int icon) {
        ActionBarMenuItem item = new ActionBarMenuItem(getContext(), this, icon);
        item.setTag(id);
        addView(item, LayoutHelper.createFrame(48, -1, 0));
        item.setOnClickListener(v -> onItemClick(item));
        return item;
    }

    /** Adds an item with an icon and a width in pixels. */
    public ActionBarMenuItem addItemWithWidth(int id, int icon, int width) {
        ActionBarMenuItem item = addItem(id, icon);
        item.getLayoutParams().width = width;
        return item;
    }

    private void onItemClick(ActionBarMenuItem item) {
        if (item.searchContainer != null) {
            item.toggleSearch();
        } else if (parentActionBar.actionBarMenuOnItemClick != null) {
            parentActionBar.actionBarMenuOnItemClick.onItemClick((Integer) item.getTag());
        }
    }

    /** Closes the open search field, if any; true when one was closed. */
    boolean closeSearchField() {
        for (int i = 0; i < getChildCount(); i++) {
            ActionBarMenuItem item = (ActionBarMenuItem) getChildAt(i);
            if (item.searchOpen) {
                item.toggleSearch();
                return true;
            }
        }
        return false;
    }

    void setIconsColorFilter(ColorFilter filter) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ActionBarMenuItem) getChildAt(i)).iconView.setColorFilter(filter);
        }
    }
}
