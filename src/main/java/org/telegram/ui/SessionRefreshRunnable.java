package org.telegram.ui;

/**
 * Deferred call to SessionHost.refresh for the owner captured at construction.
 */
public final class SessionRefreshRunnable
  implements Runnable
{
  public final SessionHost owner;

  public SessionRefreshRunnable(SessionHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    SessionHost.refresh(owner);
  }
}
