package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;

/** A settings-search result: its title, the path of pages that leads to it, and the page's icon. */
public class b9_2 extends FrameLayout {

    public final TextView textView;
    public final TextView valueTextView;
    public final ImageView imageView;
    private boolean needDivider;

    public b9_2(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(imageView, new LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), Gravity.LEFT | Gravity.CENTER_VERTICAL));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        textView = LayoutHelper.createText(context, 16, Theme.g6);
        texts.addView(textView);
        valueTextView = LayoutHelper.createText(context, 13, Theme.Z5);
        texts.addView(valueTextView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = AndroidUtilities.dp(71);
        params.topMargin = params.bottomMargin = AndroidUtilities.dp(8);
        addView(texts, params);
        setWillNotDraw(false);
    }

    /** A search result; icon 0 leaves the icon out. */
    public void b(CharSequence title, String[] path, int icon, boolean divider) {
        textView.setText(title);
        setPath(path);
        if (icon != 0) {
            imageView.setImageResource(icon);
        } else {
            imageView.setImageDrawable(null);
        }
        needDivider = divider;
        invalidate();
    }

    /** A recent entry, with no icon. */
    public void a(CharSequence title, String[] path, boolean faq, boolean divider) {
        b(title, path, 0, divider);
    }

    private void setPath(String[] path) {
        if (path == null || path.length == 0) {
            valueTextView.setVisibility(GONE);
        } else {
            valueTextView.setVisibility(VISIBLE);
            valueTextView.setText(TextUtils.join(" > ", path));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (needDivider) {
            canvas.drawLine(AndroidUtilities.dp(71), getHeight() - 1, getWidth(), getHeight() - 1, Theme.m0);
        }
    }
}
