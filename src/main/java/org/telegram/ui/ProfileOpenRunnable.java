/*
 * Runnable that calls ProfileController.openProfile for the controller captured at construction
 * each time it runs.
 */
package org.telegram.ui;

public final class ProfileOpenRunnable
  implements Runnable
{
  public final ProfileActivity.ProfileController owner;

  public ProfileOpenRunnable(ProfileActivity.ProfileController owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    ProfileActivity.ProfileController.openProfile(owner);
  }
}
