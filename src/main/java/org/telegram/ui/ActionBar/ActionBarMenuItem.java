/*
 * Builds one menu icon and, once setIsSearchField is called, a hidden search field that is
 * attached to the parent action bar rather than to the item. ActionBarMenu routes taps here: an
 * item with a search container calls toggleSearch instead of the bar's click listener, and
 * closeSearchField reads searchOpen to close an open field on back. toggleSearch flips searchOpen,
 * reports expand or collapse, then starts the listener's animator or shows the field directly.
 * setSearchListener must run before the field is toggled or typed into, since the listener is used
 * without a check.
 */
package org.telegram.ui.ActionBar;

import android.animation.Animator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.LayoutHelper;

/** An item of the action bar's menu: an icon, which can open a search field in the bar. */
public class ActionBarMenuItem extends FrameLayout {

    /** Receives the search field's events: its open/close animation and each change of its text. */
    public static class ActionBarMenuItemSearchListener {
        /** The animator that opens or closes the field; null shows or hides it at once. */
        public Animator getToggleAnimator() {
            // Returning null makes toggleSearch switch the container's visibility and focus the
            // field itself.
            return null;
        }

        /**
         * By default this forwards to onTextChanged, so a subclass can override either one to see
         * each edit.
         */
        public void afterTextChanged(EditText editText) {
            onTextChanged(editText);
        }

        public void onSearchExpand() {
        }

        public void onSearchCollapse() {
        }

        public void onTextChanged(EditText editText) {
        }
    }

    private final ActionBarMenu parentMenu;
    final ImageView iconView;
    /**
     * Non-null only after setIsSearchField; ActionBarMenu checks it to choose between toggling
     * search and reporting a click.
     */
    FrameLayout searchContainer;
    private EditText searchField;
    private ActionBarMenuItemSearchListener listener;
    /**
     * Starts false; only toggleSearch changes it.
     */
    boolean searchOpen;

    public ActionBarMenuItem(Context context, ActionBarMenu menu, int icon) {
        super(context);
        parentMenu = menu;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        addView(iconView, LayoutHelper.createFrame(-1, -1, 0));
    }

    /** Makes this item open a search field in the action bar; setSearchListener then gives its listener. */
    public ActionBarMenuItem setIsSearchField(boolean value) {
        // The guard keeps repeated calls from building and adding a second field to the bar.
        if (searchContainer == null) {
            searchContainer = new FrameLayout(getContext());
            searchField = new EditText(getContext());
            searchField.setSingleLine(true);
            searchField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            searchField.setTextColor(Theme.getColor(Theme.KEY_SEARCH_TEXT));
            searchField.setHintTextColor(Theme.getColor(Theme.KEY_SEARCH_HINT));
            searchField.setBackground(null);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Called after every edit, including the clearing done by clearSearchText.
                    listener.afterTextChanged(searchField);
                }
            });
            searchContainer.addView(searchField, LayoutHelper.createFrame(-1, -1, Gravity.CENTER_VERTICAL));
            searchContainer.setVisibility(GONE);
            FrameLayout.LayoutParams params = LayoutHelper.createFrame(-1, -1, Gravity.LEFT | Gravity.TOP);
            // The 72dp left margin matches the title offset the bar uses once a back button
            // exists, so the field sits where the title was.
            params.leftMargin = AndroidUtilities.dp(72);
            params.rightMargin = AndroidUtilities.dp(16);
            parentMenu.parentActionBar.addView(searchContainer, params);
        }
        return this;
    }

    public ActionBarMenuItem setSearchListener(ActionBarMenuItemSearchListener searchListener) {
        listener = searchListener;
        return this;
    }

    public void toggleSearch() {
        searchOpen = !searchOpen;
        if (searchOpen) {
            listener.onSearchExpand();
        } else {
            listener.onSearchCollapse();
        }
        // With an animator, visibility and focus are left to that animator and the listener; only
        // the fallback branch sets them here.
        Animator animator = listener.getToggleAnimator();
        if (animator != null) {
            animator.start();
        } else {
            searchContainer.setVisibility(searchOpen ? VISIBLE : GONE);
            if (searchOpen) {
                focusSearchField();
            }
        }
        // The keyboard is hidden on every close, whether or not an animator ran.
        if (!searchOpen) {
            AndroidUtilities.hideKeyboard(searchField);
        }
    }

    /** Empties the search field. */
    public void clearSearchText() {
        // Skipping an already empty field avoids a setText that would fire afterTextChanged and a
        // needless search callback.
        if (searchField != null && searchField.length() > 0) {
            searchField.setText("");
        }
    }

    /** Focuses the search field and opens the keyboard. */
    public void focusSearchField() {
        if (searchField != null) {
            searchField.requestFocus();
            AndroidUtilities.showKeyboard(searchField);
        }
    }

    public View getSearchContainer() {
        return searchContainer;
    }

    public EditText getSearchField() {
        return searchField;
    }

    public void setSearchFieldHint(CharSequence hint) {
        if (searchField != null) {
            searchField.setHint(hint);
        }
    }
}
