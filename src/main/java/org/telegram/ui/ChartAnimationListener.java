/*
 * On every animator frame, passes the captured item list and fixed scale, with the animator, to
 * ChartAnimator.applyScale.
 */
package org.telegram.ui;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class ChartAnimationListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final ArrayList items;
  public final float scale;

  public ChartAnimationListener(ArrayList items, float scale)
  {
    this.items = items;
    this.scale = scale;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator)
  {
    // Only the animator's progress changes between calls; the items and scale stay the same.
    ChartAnimator.applyScale(items, scale, animator);
  }
}
