/*
 * A vertical, centred column holding a 96dp oval picture in the theme's divider colour, a 16dp
 * grey text and a progress view, added in that order. setPreventMoving freezes the children where
 * they were last laid out by skipping onLayout, and turning it off asks for a fresh layout.
 * setAnimateLayoutChange turns a LayoutTransition for child changes on or off.
 */
package org.telegram.ui.Components;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** The view a list shows when it is empty: a picture, a text and a progress view. */
public class EmptyView extends LinearLayout {

    /** The picture. */
    public final BackupImageView imageView;
    /** The text. */
    public final TextView textView;
    /** The progress view. */
    public final View progressView;
    private boolean preventMoving;

    public EmptyView(Context context, View progressView, int type) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new BackupImageView(context);
        ShapeDrawable picture = new ShapeDrawable(new OvalShape());
        picture.getPaint().setColor(Theme.getColor(Theme.KEY_LIST_DIVIDER));
        imageView.getImageReceiver().setImageBitmap(picture);
        addView(imageView, new LayoutParams(AndroidUtilities.dp(96), AndroidUtilities.dp(96)));
        textView = LayoutHelper.createText(context, 16, Theme.KEY_GRAY_TEXT);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // With a null progressView a plain ProgressBar is made, so the field is never null.
        this.progressView = progressView != null ? progressView : new ProgressBar(context);
        addView(this.progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAnimateLayoutChange(boolean animate) {
        // Passing null removes the transition, so later changes to the children apply without
        // animation.
        setLayoutTransition(animate ? new LayoutTransition() : null);
    }

    /** Keeps the content where it is while the keyboard closes. */
    public void setPreventMoving(boolean value) {
        preventMoving = value;
        if (!value) {
            // Layouts skipped while preventing leave the children at their old positions, so a new
            // pass is requested to place them for the current size.
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!preventMoving) {
            super.onLayout(changed, l, t, r, b);
        }
    }
}
