/*
 * A FrameLayout that stacks a ProgressBar and a TextView, both centred, and switches between them
 * so that one shows at a time, starting on the text.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The view an empty list shows: a progress circle while loading, else its text. */
public class EmptyTextProgressView extends FrameLayout {

    public final TextView textView;
    final ProgressBar progressBar;

    public EmptyTextProgressView(Context context) {
        super(context);
        // -2 is WRAP_CONTENT, so each child keeps its own size, and Gravity.CENTER puts both
        // children at the middle.
        addView(progressBar = new ProgressBar(context), new LayoutParams(-2, -2, Gravity.CENTER));
        addView(textView = new TextView(context), new LayoutParams(-2, -2, Gravity.CENTER));
        textView.setTextSize(20);
        showText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /**
     * animated is not read, so the switch is immediate either way.
     */
    public void showProgress(boolean show, boolean animated) {
        if (show) {
            showProgress();
        } else {
            showText();
        }
    }

    /** Shows the progress circle. */
    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden child measured, so switching does not change
        // the frame's size.
        textView.setVisibility(INVISIBLE);
    }

    /** Shows the text. */
    public void showText() {
        progressBar.setVisibility(INVISIBLE);
        textView.setVisibility(VISIBLE);
    }
}
