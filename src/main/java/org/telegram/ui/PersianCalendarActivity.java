/*
 * Shows a month calendar in the Persian calendar, opened at the month that contains initialDate.
 * When a day is picked, handleDateSelected sets a PersianCalendar to that Persian date, shows it
 * in long form, and passes its millisecond time to the callback. Then the page closes. With no
 * callback, the page stays open and only shows the picked date.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.R;
import org.telvirix.messenger.time.PersianCalendar;

import java.util.function.LongConsumer;

import calendardate.CalendarDate;
import calendarview.CalendarWidget;
import settings.SettingsPage;

/** The Persian calendar's date picker: the picked day goes back to the caller as a Gregorian date. */
public class PersianCalendarActivity extends SettingsPage {

    /**
     * Epoch milliseconds, as setTimeInMillis takes them; only used to choose the month shown
     * first.
     */
    private final long initialDate;
    private final LongConsumer onDateSelected;
    private TextView dateTextView;

    public PersianCalendarActivity(long initialDate, LongConsumer onDateSelected) {
        super(R.string.JumpToDate);
        this.initialDate = initialDate;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        LinearLayout layout = SearchActivity.content(this);
        CalendarWidget calendarView = new CalendarWidget(context);
        PersianCalendar calendar = new PersianCalendar();
        calendar.setTimeInMillis(initialDate);
        // The instant is converted to a Persian year and month, so the widget opens on the Persian
        // month that contains it.
        calendarView.showMonth(calendar.getYear(), calendar.getMonth());
        calendarView.setOnDateSelectedListener(new CalendarSelectionListener(this, calendarView));
        layout.addView(calendarView);
        layout.addView(dateTextView = SearchActivity.row(context));
        return fragmentView;
    }

    public static void handleDateSelected(PersianCalendarActivity activity, CalendarWidget calendarView, CalendarDate date) {
        PersianCalendar calendar = new PersianCalendar();
        // setPersianDate keeps the time of day: start from midnight.
        calendar.setTimeInMillis(0);
        calendar.setPersianDate(date.year, date.month, date.day);
        activity.dateTextView.setText(calendar.formatLong());
        // Without a callback, the page only shows the chosen date and stays open, so the user can
        // pick again.
        if (activity.onDateSelected != null) {
            // The value handed back is the time in milliseconds of the chosen day, keeping the
            // time of day of instant 0 as the calendar sees it.
            activity.onDateSelected.accept(calendar.getTimeInMillis());
            activity.finishFragment();
        }
    }
}
