/*
 * Overlay container that passes each invalidate on to the owner's containerView, so redrawing this
 * overlay also redraws that container.
 */
package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.Components.OverlayContainerView;
import org.telegram.ui.ActionBar.Theme;

class TouchOverlayView extends OverlayContainerView
{
  final SettingsHost owner;
  
  TouchOverlayView(SettingsHost settingsHost, Context context, ActionBar actionBar, Theme.ResourcesProvider styleProvider, OverlayContainerView.Delegate delegate)
  {
    super(context, actionBar, styleProvider, delegate);
    owner = settingsHost;
  }

  @Override
  public void invalidate()
  {
    // The overlay's own invalidation runs first, then the container's.
    super.invalidate();
    owner.containerView.invalidate();
  }
}
