/*
 * Defers a name update by storing a ProfileController and a name, then passing both to
 * ProfileController.updateName when run.
 */
package org.telegram.ui;

public final class NameUpdateRunnable
  implements Runnable
{
  public final ProfileActivity.ProfileController owner;
  public final String name;

  public NameUpdateRunnable(ProfileActivity.ProfileController owner, String name)
  {
    this.owner = owner;
    this.name = name;
  }

  @Override
  public final void run()
  {
    ProfileActivity.ProfileController.updateName(owner, name);
  }
}
