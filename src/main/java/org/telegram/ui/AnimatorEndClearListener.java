/*
 * Sets the owner's currentAnimator to null when the animation it listens to ends.
 */
package org.telegram.ui;

class AnimatorEndClearListener extends android.animation.AnimatorListenerAdapter
{
  final SettingsHost owner;
  
  AnimatorEndClearListener(SettingsHost settingsHost)
  {
    owner = settingsHost;
  }

  @Override
  public void onAnimationEnd(android.animation.Animator animation)
  {
    owner.currentAnimator = null;
  }
}
