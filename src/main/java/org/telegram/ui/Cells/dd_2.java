package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** A settings row with a title and its current value under it. */
public class dd_2 extends LinearLayout {

    public final TextView textView;
    public final TextView valueTextView;

    public dd_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(10));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.D1(Theme.g6));
        addView(textView);
        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        valueTextView.setTextColor(Theme.D1(Theme.i6));
        valueTextView.setGravity(Gravity.START);
        addView(valueTextView);
    }

    /** Sets the title and the value. */
    public void d(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        setWillNotDraw(!divider);
    }
}
