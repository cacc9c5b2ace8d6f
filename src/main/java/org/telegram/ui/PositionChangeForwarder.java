/*
 * Slider drag listener that forwards each position change to SettingsHost.onSliderPositionChanged.
 */
package org.telegram.ui;

import org.telegram.ui.Components.Slider;
import org.telegram.ui.Components.SliderDragListener;

public final class PositionChangeForwarder implements SliderDragListener {

    public final SettingsHost host;

    public final Slider firstSlider;

    public final Slider secondSlider;

    public final Slider thirdSlider;

    public PositionChangeForwarder(final SettingsHost host, final Slider firstSlider, final Slider secondSlider, final Slider thirdSlider) {
        this.host = host;
        this.firstSlider = firstSlider;
        this.secondSlider = secondSlider;
        this.thirdSlider = thirdSlider;
    }

    @Override
    public final void onPositionChanged(final Slider slider, final int index, final int offset) {
        // The three sliders fixed at construction go first, then the slider that reported the
        // change with its index and offset, so the host gets the moving slider alongside all
        // three.
        SettingsHost.onSliderPositionChanged(this.host, this.firstSlider, this.secondSlider, this.thirdSlider, slider, index, offset);
    }
}
