package org.telegram.ui.Cells;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** A settings-search result: its title, the path of pages that leads to it, and the page's icon. */
public class SearchResultCell extends TextDetailSettingsCell {

    public SearchResultCell(Context context) {
        super(context);
        valueTextView.setTextColor(Theme.getColor(Theme.KEY_VALUE_TEXT));
        setMultilineDetail(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) textView.getParent()).getLayoutParams();
        params.rightMargin = 0;
        params.topMargin = params.bottomMargin = AndroidUtilities.dp(8);
    }

    /** A search result; icon 0 leaves the icon out. */
    public void setResult(CharSequence title, String[] path, int icon, boolean divider) {
        textView.setText(title);
        valueTextView.setVisibility(path == null || path.length == 0 ? GONE : VISIBLE);
        if (path != null) {
            valueTextView.setText(TextUtils.join(" > ", path));
        }
        imageView.setImageResource(icon);
        needDivider = divider;
        invalidate();
    }

    /** A recent entry, with no icon. */
    public void setRecent(CharSequence title, String[] path, boolean faq, boolean divider) {
        setResult(title, path, 0, divider);
    }
}
