/*
 * When run, calls PagedListActivity.refreshList with the owner and the boolean captured at
 * construction; each instance keeps one fixed flag.
 */
package org.telegram.ui;

public final class ListRefreshRunnable
  implements Runnable
{
  public final PagedListActivity owner;
  public final boolean flag;

  public ListRefreshRunnable(PagedListActivity owner, boolean flag)
  {
    this.owner = owner;
    this.flag = flag;
  }

  @Override
  public final void run()
  {
    PagedListActivity.refreshList(owner, flag);
  }
}
