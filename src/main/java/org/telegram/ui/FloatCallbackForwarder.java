/*
 * Adapts a one-argument callback to FolderHost.applyFloat: the incoming value is cast to Float and
 * passed with the stored Callback2, int array and index.
 */
package org.telegram.ui;

import org.telegram.messenger.Utilities;

public final class FloatCallbackForwarder
  implements Utilities.Callback
{
  public final Utilities.Callback2 callback;
  public final int[] values;
  public final int index;

  public FloatCallbackForwarder(Utilities.Callback2 callback, int[] values, int index)
  {
    this.callback = callback;
    this.values = values;
    this.index = index;
  }

  @Override
  public final void run(Object value)
  {
    FolderHost.applyFloat(callback, values, index, (Float) value);
  }
}
