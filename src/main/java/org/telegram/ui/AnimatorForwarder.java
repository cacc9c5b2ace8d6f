/*
 * Forwards each animation frame to TransitionHost.onTransitionUpdate, passing the owner captured
 * at construction and the animator, which carries the current animated value.
 */
package org.telegram.ui;

import android.animation.ValueAnimator;

public final class AnimatorForwarder
  implements ValueAnimator.AnimatorUpdateListener
{
  public final TransitionHost owner;

  public AnimatorForwarder(TransitionHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator)
  {
    TransitionHost.onTransitionUpdate(owner, animator);
  }
}
