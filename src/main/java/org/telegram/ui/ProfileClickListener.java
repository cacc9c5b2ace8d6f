/*
 * Forwards a view click, with the clicked view, to DetailsHost.handleProfileClick for the owner
 * captured at construction.
 */
package org.telegram.ui;

import android.view.View;

public final class ProfileClickListener
  implements View.OnClickListener
{
  public final DetailsHost owner;

  public ProfileClickListener(DetailsHost owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    DetailsHost.handleProfileClick(owner, view);
  }
}
