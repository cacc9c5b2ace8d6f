package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.Theme;

/** A dim layer over a screen's content; a tap on it goes to the delegate. */
public class OverlayContainerView extends FrameLayout {
  public interface Delegate {
    void onOverlayClick(OverlayContainerView overlay);
  }

  public OverlayContainerView(Context context, ActionBar actionBar, Theme.ResourcesProvider resourcesProvider, Delegate delegate) {
    super(context);
    setBackgroundColor(0x40000000 | resourcesProvider.getColor(Theme.KEY_LIST_TEXT) & 0xffffff);
    setContentDescription(actionBar.getTitle());
    setOnClickListener(v -> delegate.onOverlayClick(this));
  }
}
