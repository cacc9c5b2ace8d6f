package org.telegram.ui.Components;

/** Hears a Slider move. */
public interface SliderDragListener {
  void onPositionChanged(Slider slider, int index, int offset);
}
