package org.telegram.ui;

/** What a chart shows: the largest visible value, which sets the vertical scale, and how many lines show. */
public class ChartState {
    public float maxValue;
    public int visibleCount;
}
