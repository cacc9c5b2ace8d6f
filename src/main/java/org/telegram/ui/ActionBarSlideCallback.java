package org.telegram.ui;

/**
 * Reports the end of the slide to UsersSelectActivity for the captured owner.
 */
public final class ActionBarSlideCallback
  implements org.telegram.ui.ActionBar.SlideController.Listener
{
  public final UsersSelectActivity owner;

  public ActionBarSlideCallback(UsersSelectActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onFinished()
  {
    UsersSelectActivity.onSlideFinished(owner);
  }
}
