package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicLong;

/** Picking 1403/01/01 in the Persian calendar hands on 2024-03-20. */
@RunWith(RobolectricTestRunner.class)
public class PersianCalendarActivityTest {

    static View findDay(View view, int day) {
        if (view instanceof TextView && Integer.valueOf(day).equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickingFarvardinFirstGivesMarch20() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("tg://calendar?date=1710936000"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PersianCalendarActivity linked = (PersianCalendarActivity) activity.getActionBarLayout().getLastFragment();

        AtomicLong picked = new AtomicLong();
        PersianCalendarActivity picker = new PersianCalendarActivity(1710936000000L, picked::set);
        activity.getActionBarLayout().presentFragment(picker);
        View day = findDay(picker.fragmentView, 1);
        assertNotNull(day);
        day.performClick();
        // 2024-03-20 00:00 UTC
        assertEquals(1710892800000L, picked.get());
        assertEquals(linked, activity.getActionBarLayout().getLastFragment());
    }
}
