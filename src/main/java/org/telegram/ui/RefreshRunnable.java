/*
 * Stateless shared Runnable; the private constructor leaves instance as the one to use, calling
 * SettingsHost.reload.
 */
package org.telegram.ui;

public final class RefreshRunnable
  implements Runnable
{
  public static final RefreshRunnable instance = new RefreshRunnable();

  private RefreshRunnable()
  {
  }

  @Override
  public final void run()
  {
    SettingsHost.reload();
  }
}
