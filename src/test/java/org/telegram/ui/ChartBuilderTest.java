package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chart scales its bars to the largest visible value, and again when a line is hidden. */
@RunWith(RobolectricTestRunner.class)
public class ChartBuilderTest {

    @Test
    public void barsFollowVisibleLines() {
        // "x" is no number: that line counts as 0.
        ChartBuilder chart = ((ChartActivity) ScreenTestUtil.open("tg://chart?values=3,5,9,x")).chart;
        assertTrue(ScreenTestUtil.waitFor(() -> chart.bars.get(2).height == 240f));
        assertEquals(80f, chart.bars.get(0).height, 0.01f);
        assertEquals(0f, chart.bars.get(3).height, 0f);

        chart.toggle(2);
        assertTrue(ScreenTestUtil.waitFor(() -> chart.bars.get(1).height == 240f));
        assertEquals(3, chart.state.visibleCount);
        assertEquals(144f, chart.bars.get(0).height, 0.01f);
        assertEquals(0f, chart.bars.get(2).height, 0f);
    }
}
