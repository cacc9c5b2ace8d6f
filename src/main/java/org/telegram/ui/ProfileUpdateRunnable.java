/*
 * Runnable that calls ProfileController.updateProfile for the controller captured at construction
 * each time it runs.
 */
package org.telegram.ui;

public final class ProfileUpdateRunnable
  implements Runnable
{
  public final ProfileActivity.ProfileController owner;

  public ProfileUpdateRunnable(ProfileActivity.ProfileController owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    ProfileActivity.ProfileController.updateProfile(owner);
  }
}
