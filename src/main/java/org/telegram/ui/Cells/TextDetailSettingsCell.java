/*
 * Shows a settings row: a centred 48dp icon on the left, and a title with a grey detail line under
 * it starting 71dp in. A divider can be drawn along the bottom. setTextAndValueAndIcon fills all
 * parts and invalidates so onDraw can add or drop the divider. setMultilineDetail lets subclasses
 * such as SearchResultCell let the detail wrap.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A settings row: an icon, a title and a detail line under it, with an optional divider. */
public class TextDetailSettingsCell extends FrameLayout {

    public final TextView textView;
    public final TextView valueTextView;
    public final ImageView imageView;
    /**
     * protected so that subclasses such as SearchResultCell can set it directly and then
     * invalidate.
     */
    protected boolean needDivider;

    public TextDetailSettingsCell(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(imageView, new LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), Gravity.LEFT | Gravity.CENTER_VERTICAL));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = LayoutHelper.createText(context, 16, Theme.KEY_TEXT);
        texts.addView(textView);
        valueTextView = LayoutHelper.createText(context, 13, Theme.KEY_GRAY_TEXT);
        // The detail is single-line by default; setMultilineDetail(true) undoes this.
        valueTextView.setSingleLine(true);
        texts.addView(valueTextView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 71dp clears the 48dp icon at the left edge and leaves a 23dp gap before the text.
        params.leftMargin = AndroidUtilities.dp(71);
        params.rightMargin = AndroidUtilities.dp(21);
        params.topMargin = params.bottomMargin = AndroidUtilities.dp(10);
        addView(texts, params);
        // Required so that FrameLayout calls onDraw, which is where the divider is painted.
        setWillNotDraw(false);
    }

    public void setMultilineDetail(boolean value) {
        valueTextView.setSingleLine(!value);
    }

    public void setTextAndValueAndIcon(String text, String value, int resId, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
        // A resId of 0 leaves the icon empty.
        imageView.setImageResource(resId);
        needDivider = divider;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            // The line starts at 71dp to line up with the text, not the icon. It is drawn at
            // getHeight() - 1 because y = getHeight() would fall one pixel below the view.
            canvas.drawLine(AndroidUtilities.dp(71), getHeight() - 1, getWidth(), getHeight() - 1, Theme.PAINT_DIVIDER);
        }
    }
}
