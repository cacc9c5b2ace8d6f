package org.telegram.ui;

/**
 * Deferred call to SessionsActivity.refresh for the owner captured at construction.
 */
public final class SessionRefreshRunnable
  implements Runnable
{
  public final SessionsActivity owner;

  public SessionRefreshRunnable(SessionsActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    SessionsActivity.refresh(owner);
  }
}
