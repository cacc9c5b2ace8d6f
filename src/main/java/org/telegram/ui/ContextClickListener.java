/*
 * Routes a view click to SettingsHost.handleContextClick, passing the owner and the Context
 * captured at construction together with the clicked view.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public final class ContextClickListener
  implements View.OnClickListener
{
  public final SettingsHost owner;
  public final Context context;

  public ContextClickListener(SettingsHost owner, Context context)
  {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void onClick(View view)
  {
    SettingsHost.handleContextClick(owner, context, view);
  }
}
