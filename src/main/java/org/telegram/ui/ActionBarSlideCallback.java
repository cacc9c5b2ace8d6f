package org.telegram.ui;

/**
 * Reports the end of the slide to SlideHost for the captured owner.
 */
public final class ActionBarSlideCallback
  implements org.telegram.ui.ActionBar.SlideController.Listener
{
  public final SlideHost owner;

  public ActionBarSlideCallback(SlideHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onFinished()
  {
    SlideHost.onSlideFinished(owner);
  }
}
