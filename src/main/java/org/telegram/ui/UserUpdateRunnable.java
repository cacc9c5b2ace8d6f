package org.telegram.ui;

import org.telegram.tgnet.TLResponse;

/**
 * Holds a response so ActionHost.applyResponse can apply it when this runs.
 */
public final class UserUpdateRunnable
  implements Runnable
{
  public final ActionHost owner;
  public final TLResponse user;

  public UserUpdateRunnable(ActionHost owner, TLResponse user)
  {
    this.owner = owner;
    this.user = user;
  }

  @Override
  public final void run()
  {
    ActionHost.applyResponse(owner, user);
  }
}
