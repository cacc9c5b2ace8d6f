/*
 * Passes editor actions from a TextView to SearchActivity.handleEditorAction for the owner and
 * returns its result, which tells the TextView whether the action was handled.
 */
package org.telegram.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionForwarder
  implements TextView.OnEditorActionListener
{
  public final SearchActivity owner;

  public EditorActionForwarder(SearchActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    return SearchActivity.handleEditorAction(owner, view, actionId, event);
  }
}
