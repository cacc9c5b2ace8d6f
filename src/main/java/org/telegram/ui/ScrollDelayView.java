/*
 * Prepares the owner's content: page 0 posts a refresh runnable after 260 ms, any other page
 * prepares immediately.
 */
package org.telegram.ui;

import android.content.Context;

class ScrollDelayView extends PreparableView
{
  final PagedListActivity owner;
  
  ScrollDelayView(PagedListActivity pagedListActivity, Context context)
  {
    super(context);
    owner = pagedListActivity;
  }

  /**
   * Static entry into the private refreshContent, which calls owner.updateContent.
   */
  public static void invokeRefresh(ScrollDelayView target)
  {
    target.refreshContent();
  }

  private void refreshContent()
  {
    owner.updateContent();
  }

  @Override
  protected void onPrepare()
  {
    if (owner.currentPage == 0)
    {
      postDelayed(new DelayedRefreshRunnable(this), 260L);
    }
    else
    {
      owner.prepareContent();
    }
  }
}
