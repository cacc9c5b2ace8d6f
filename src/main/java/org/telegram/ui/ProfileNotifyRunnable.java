/*
 * Runnable that calls ProfileController.notifyProfile for the controller captured at construction
 * each time it runs.
 */
package org.telegram.ui;

public final class ProfileNotifyRunnable
  implements Runnable
{
  public final ProfileActivity.ProfileController owner;

  public ProfileNotifyRunnable(ProfileActivity.ProfileController owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    ProfileActivity.ProfileController.notifyProfile(owner);
  }
}
