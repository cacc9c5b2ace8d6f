package org.telegram.ui.Components;

/** What a slider reports: its progress, its range of steps, drags, and the value to announce. */
public interface SliderCallback {
    void onProgressChanged(boolean finished, float progress);

    int getRange();

    void onDragStateChanged(boolean down);

    CharSequence getContentDescription();
}
