/*
 * Bridges picker value changes to the host: each change posts a DelayedSeekRunnable 50 ms later,
 * and forwardApply reaches the private applyValue, which calls host.applySeek.
 */
package org.telegram.ui;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.ValuePicker;

class DelayedSeekCallback implements ValuePicker.Listener
{
  final SeekHost host;

  public static void forwardApply(DelayedSeekCallback target, int value)
  {
    target.applyValue(value);
  }

  private void applyValue(int value)
  {
    host.applySeek(value, true);
  }

  DelayedSeekCallback(SeekHost seekHost)
  {
    host = seekHost;
  }

  @Override
  public void onValueChanged(boolean flag, int value)
  {
    // Each change posts its own runnable, so rapid changes give several delayed runs.
    AndroidUtilities.runOnUIThread(new DelayedSeekRunnable(this, value), 50L);
  }
}
