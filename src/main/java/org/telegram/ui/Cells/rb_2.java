package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A settings row with a title and a switch that shows its on/off value. */
public class rb_2 extends FrameLayout {

    public final TextView textView;
    public final Switch checkBox;

    public rb_2(Context context) {
        super(context);
        textView = LayoutHelper.createText(context, 16, Theme.g6);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(50), Gravity.LEFT | Gravity.TOP);
        params.leftMargin = AndroidUtilities.dp(21);
        params.rightMargin = AndroidUtilities.dp(70);
        addView(textView, params);
        checkBox = new Switch(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(50), Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    /** Sets the title and the switch's value. */
    public void j(String text, boolean checked, boolean divider) {
        textView.setText(text);
        checkBox.setChecked(checked);
        setWillNotDraw(!divider);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
