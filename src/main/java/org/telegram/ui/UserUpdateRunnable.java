package org.telegram.ui;

import org.telegram.tgnet.TLObject;

/**
 * Holds a response so UsersSelectActivity.applyResponse can apply it when this runs.
 */
public final class UserUpdateRunnable
  implements Runnable
{
  public final UsersSelectActivity owner;
  public final TLObject user;

  public UserUpdateRunnable(UsersSelectActivity owner, TLObject user)
  {
    this.owner = owner;
    this.user = user;
  }

  @Override
  public final void run()
  {
    UsersSelectActivity.applyResponse(owner, user);
  }
}
