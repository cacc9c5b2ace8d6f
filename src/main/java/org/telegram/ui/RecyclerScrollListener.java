package org.telegram.ui;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

class RecyclerScrollListener extends RecyclerView.OnScrollListener
{
  final SearchListActivity owner;
  
  RecyclerScrollListener(SearchListActivity searchListActivity)
  {
    owner = searchListActivity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState)
  {
    // The keyboard hides once the user starts dragging.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
    {
      AndroidUtilities.hideKeyboard(owner.getParentActivity().getCurrentFocus());
    }
    // Any state other than idle counts as scrolling.
    owner.scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    // Paging runs only while the search adapter is attached.
    if (owner.listView.getAdapter() != owner.searchAdapter)
    {
      return;
    }
    int firstVisible = owner.layoutManager.findFirstVisibleItemPosition();
    int visibleCount;
    // -1 means nothing is visible, so nothing is counted and no load starts.
    if (firstVisible == -1)
    {
      visibleCount = 0;
    }
    else
    {
      visibleCount = Math.abs(owner.layoutManager.findLastVisibleItemPosition() - firstVisible) + 1;
    }
    if (visibleCount > 0)
    {
      int itemCount = owner.layoutManager.getItemCount();
      // request more results when the end of the list comes into view
      if (visibleCount != 0 && firstVisible + visibleCount > itemCount + -2)
      {
        owner.searchAdapter.loadMore();
      }
    }
  }
}
