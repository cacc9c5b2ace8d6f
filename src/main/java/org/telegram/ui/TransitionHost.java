/*
 * Grows a panel in and shrinks it away. A tap on the toggle animates a GONE panel in straight
 * away. When the panel is visible, the tap opens a dialog instead, and only its positive button
 * starts the shrink. Each animation frame goes through AnimatorForwarder to onTransitionUpdate,
 * which scales and shifts the view. Only the hiding animation gets the HideAnimatorListener.
 * refresh sets the toggle label from the panel's visibility.
 */
package org.telegram.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;

import settings.SettingsPage;

/** A panel that grows in and shrinks away; hiding it asks first. */
public class TransitionHost extends SettingsPage {
  TextView toggle;
  TextView transitionView;

  public TransitionHost() {
    super(R.string.Info);
  }

  @Override
  public View createView(Context context) {
    super.createView(context);
    LinearLayout layout = SearchActivity.content(this);
    layout.addView(toggle = SearchActivity.row(context));
    layout.addView(transitionView = SearchActivity.row(context));
    transitionView.setText(R.string.FontSizePreviewLine);
    ConfirmDialogListener listener = new ConfirmDialogListener(this);
    // The dialog's positive button reuses the toggle's current label. Both buttons share one
    // listener, and onConfirmClick tells them apart by which.
    toggle.setOnClickListener(v -> {
      if (transitionView.getVisibility() == View.GONE)
        animate(1);
      else
        showDialog(new AlertDialog.Builder(context).setPositiveButton(toggle.getText(), listener).setNegativeButton(context.getString(R.string.Cancel), listener).create());
    });
    refresh(this);
    return fragmentView;
  }

  void animate(float to) {
    // Made visible first so that the growth can be seen; on hide the view is already visible.
    transitionView.setVisibility(View.VISIBLE);
    // Runs from 1 - to to to: showing goes 0→1 and hiding goes 1→0.
    ValueAnimator animator = ValueAnimator.ofFloat(1 - to, to);
    animator.addUpdateListener(new AnimatorForwarder(this));
    if (to == 0)
      animator.addListener(new HideAnimatorListener(this));
    animator.start();
  }

  /** The panel's size is the animated value; it slides down as it shrinks. */
  static void onTransitionUpdate(TransitionHost host, ValueAnimator animator) {
    // At 0.5 the panel is half size and shifted down by 0.5 × dp(48) = dp(24); at 1 it sits in
    // place at full size.
    float value = (float) animator.getAnimatedValue();
    host.transitionView.setScaleX(value);
    host.transitionView.setScaleY(value);
    host.transitionView.setTranslationY((1 - value) * AndroidUtilities.dp(48));
    // Posted at the end, so it runs after the end listeners.
    if (animator.getAnimatedFraction() == 1)
      AndroidUtilities.runOnUIThread(new ViewRefreshTask(host));
  }

  static void onConfirmClick(TransitionHost host, DialogInterface dialog, int which) {
    // Dismissed explicitly for both buttons; only the positive one goes on to start the hide.
    dialog.dismiss();
    if (which == DialogInterface.BUTTON_POSITIVE)
      host.animate(0);
  }

  static void refresh(TransitionHost host) {
    // GONE shows the ShowPanel label; any other visibility shows HidePanel.
    host.toggle.setText(host.transitionView.getVisibility() == View.GONE ? R.string.ShowPanel : R.string.HidePanel);
  }
}
