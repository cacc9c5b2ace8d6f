/*
 * Runnable that calls FolderHost.updateFolders for the owner captured at construction whenever it
 * runs.
 */
package org.telegram.ui;

public final class FolderUpdateRunnable
  implements Runnable
{
  public final FolderHost owner;

  public FolderUpdateRunnable(FolderHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    FolderHost.updateFolders(owner);
  }
}
