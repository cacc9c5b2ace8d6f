package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/** The view an empty list shows: a progress circle while loading, else its text. */
public class EmptyTextProgressView extends FrameLayout {

    public final TextView textView;
    public final ProgressBar progressBar;

    public EmptyTextProgressView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        textView.setTextColor(Theme.D1(Theme.C6));
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        g();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Shows the progress circle, or the text. */
    public void showProgress(boolean show, boolean animated) {
        if (show) {
            e();
        } else {
            g();
        }
    }

    public boolean isInProgress() {
        return progressBar.getVisibility() == VISIBLE;
    }

    /** Shows the progress circle. */
    public void e() {
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(INVISIBLE);
    }

    /** Shows the text. */
    public void g() {
        progressBar.setVisibility(INVISIBLE);
        textView.setVisibility(VISIBLE);
    }
}
