/*
 * Checks that LocaleController.formatDate writes one instant as a Persian or a Gregorian date,
 * following the flag in the appsettings preferences. Also checks that PersianCalendar converts in
 * both directions across the end of a leap year.
 */
package calendar;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.LocaleController;
import org.telvirix.messenger.time.PersianCalendar;

/** The app's date text follows the ShowShamsiDate switch; the Persian dates keep the official leap years. */
@RunWith(RobolectricTestRunner.class)
public class PersianDateTest {

    private static void setShamsi(boolean on) {
        // commit writes the flag at once, so the next formatDate call already sees the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("appsettings", Context.MODE_PRIVATE)
                .edit().putBoolean("showShamsiDate", on).commit();
    }

    @Test
    public void dateTextFollowsShamsiSwitch() {
        // 2024-03-20 12:00 UTC
        setShamsi(true);
        assertEquals("1403/01/01", LocaleController.formatDate(1710936000L));
        setShamsi(false);
        assertEquals("2024/03/20", LocaleController.formatDate(1710936000L));
    }

    @Test
    public void leapDayOf1403AndNewYear1404() {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setTimeInMillis(1742472000000L);
        // The two instants are 86400000 ms, one day, apart, so day 30 of month 12 is followed by
        // the new year.
        assertEquals("1403/12/30", calendar.formatShort());
        calendar.setTimeInMillis(1742558400000L);
        assertEquals("1404/01/01", calendar.formatShort());
        calendar.setTimeInMillis(1774008000000L);
        // 364 days after 1404/01/01 falls on 1404/12/29, so the year 1404 gives its last month
        // only 29 days.
        assertEquals("1404/12/29", calendar.formatShort());
        // The month argument counts from 0, as the expected time equals the instant shown above as
        // 1404/01/01.
        calendar.setPersianDate(1404, 0, 1);
        assertEquals(1742558400000L, calendar.getTimeInMillis());
    }
}
