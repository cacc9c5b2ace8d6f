package org.telegram.ui.Components;

import android.content.Context;
import android.widget.SeekBar;

/** A seek bar of steps; a move tells the listener the new step and how many steps it moved. */
public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
  public SliderDragListener listener;
  private int position;

  public Slider(Context context, int steps) {
    super(context);
    setMax(steps);
    setOnSeekBarChangeListener(this);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    listener.onPositionChanged(this, progress, progress - position);
    position = progress;
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
