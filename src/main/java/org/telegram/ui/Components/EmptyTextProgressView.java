package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** What a list shows while it is empty: a text, or a spinner while results load. */
public class EmptyTextProgressView extends FrameLayout {

    private final TextView textView;
    private final ProgressBar progressBar;
    private boolean inProgress;

    public EmptyTextProgressView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, LayoutHelper.d(-2, -2, Gravity.CENTER));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, LayoutHelper.d(-2, -2, Gravity.CENTER));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void showProgress(boolean show, boolean animated) {
        inProgress = show;
        progressBar.setVisibility(show ? VISIBLE : GONE);
        textView.setVisibility(show ? GONE : VISIBLE);
    }

    public boolean isInProgress() {
        return inProgress;
    }
}
