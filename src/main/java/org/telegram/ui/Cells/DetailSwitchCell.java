/*
 * Lays out a settings toggle row: a vertical stack of title and description on the left and a
 * Switch pinned right and centred vertically. The switch is only a display of state. The caller
 * fills everything through e and reads the state back with isChecked, which asks the switch
 * itself.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A settings row with a title, a description under it and a switch that shows its on/off value. */
public class DetailSwitchCell extends FrameLayout {

    public final TextView textView;
    public final TextView valueTextView;
    public final Switch checkBox;

    public DetailSwitchCell(Context context) {
        super(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = LayoutHelper.createText(context, 16, Theme.KEY_TEXT);
        texts.addView(textView);
        valueTextView = LayoutHelper.createText(context, 13, Theme.KEY_GRAY_TEXT);
        texts.addView(valueTextView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
        params.leftMargin = AndroidUtilities.dp(21);
        // The 70dp right margin keeps long titles and descriptions from running under the switch
        // on the right.
        params.rightMargin = AndroidUtilities.dp(70);
        params.topMargin = params.bottomMargin = AndroidUtilities.dp(10);
        addView(texts, params);
        checkBox = new Switch(context);
        // The switch takes neither clicks nor focus, so a tap lands on the row and its listener,
        // and the switch changes only through e.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    /** Sets the title, its description (one line unless multiline), the switch's value and an icon (0 for none). */
    public void e(String text, String value, boolean checked, int iconRes, boolean multiline, boolean divider) {
        textView.setText(text);
        // iconRes goes to the title's left compound drawable; 0 puts no drawable there.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        valueTextView.setText(value);
        // multiline false turns on setSingleLine, which keeps the description to one line.
        valueTextView.setSingleLine(!multiline);
        checkBox.setChecked(checked);
        setWillNotDraw(!divider);
    }

    /**
     * Reads the Switch's own state, so it returns what the last e call set unless the public
     * checkBox was changed directly.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
