/*
 * Defers a ChartBuilder.build call by holding the owner, state and two arrays, passing them
 * unchanged when run.
 */
package org.telegram.ui;

public final class ChartBuildRunnable
  implements Runnable
{
  public final ChartBuilder owner;
  public final ChartState state;
  public final float[] values;
  public final boolean[] flags;

  public ChartBuildRunnable(ChartBuilder owner, ChartState state, float[] values, boolean[] flags)
  {
    this.owner = owner;
    this.state = state;
    // Only array references are stored, so caller writes before run are seen by build.
    this.values = values;
    this.flags = flags;
  }

  @Override
  public final void run()
  {
    ChartBuilder.build(owner, state, values, flags);
  }
}
