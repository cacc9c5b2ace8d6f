/*
 * Checks that picking the first day in a picker opened on a given instant reports midnight UTC of
 * that day, and that the pick closes the picker again.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicLong;

/** Picking 1403/01/01 in the Persian calendar hands on 2024-03-20. */
@RunWith(RobolectricTestRunner.class)
public class PersianCalendarActivityTest {

    @Test
    public void pickingFarvardinFirstGivesMarch20() {
        LaunchActivity activity = ScreenTestUtil.start("tg://calendar?date=1710936000");
        PersianCalendarActivity linked = ScreenTestUtil.top(activity);
        AtomicLong picked = new AtomicLong();
        // The picker starts at the link's instant, given here in milliseconds. The reported value
        // is 43,200,000 ms, which is twelve hours, earlier.
        PersianCalendarActivity picker = new PersianCalendarActivity(1710936000000L, picked::set);
        activity.actionBarLayout.presentFragment(picker);
        picker.fragmentView.findViewWithTag(1).performClick();
        // 2024-03-20 00:00 UTC
        assertEquals(1710892800000L, picked.get());
        // Picking pops the picker, which leaves the screen opened by the link on top.
        assertEquals(linked, ScreenTestUtil.top(activity));
    }
}
