package org.telegram.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telvirix.messenger.time.PersianCalendar;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.LongConsumer;

import calendardate.CalendarDate;
import calendarview.CalendarWidget;

/**
 * The date picker of the Persian calendar: a month grid opened on a given day; the picked day is
 * turned back into a Gregorian date and handed to the caller (the chat's jump to a date).
 */
public class PersianCalendarActivity extends BaseFragment {

    private final long initialDate;
    private final LongConsumer onDateSelected;
    private TextView dateTextView;
    /** The picked day: 00:00 UTC of its Gregorian date, in millis; 0 while none is picked. */
    public long selectedDate;

    /**
     * @param initialDate    millis of the day whose month is shown first
     * @param onDateSelected gets the picked day as 00:00 UTC millis; null to only show it
     */
    public PersianCalendarActivity(long initialDate, LongConsumer onDateSelected) {
        this.initialDate = initialDate;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(LocaleController.getString("JumpToDate", R.string.JumpToDate));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.D1(Theme.E5));
        layout.addView(actionBar);

        CalendarWidget calendarView = new CalendarWidget(context);
        PersianCalendar calendar = new PersianCalendar();
        calendar.setTimeInMillis(initialDate);
        calendarView.showMonth(calendar.getYear(), calendar.getMonth());
        calendarView.setOnDateSelectedListener(new CalendarSelectionListener(this, calendarView));
        layout.addView(calendarView);

        dateTextView = new TextView(context);
        dateTextView.setGravity(Gravity.CENTER);
        dateTextView.setTextColor(Theme.D1(Theme.M5));
        dateTextView.setPadding(0, AndroidUtilities.dp(16), 0, 0);
        layout.addView(dateTextView);
        fragmentView = layout;
        return fragmentView;
    }

    /** The picked Persian day becomes the Gregorian date that is handed on. */
    public static void handleDateSelected(PersianCalendarActivity activity, CalendarWidget calendarView, CalendarDate date) {
        PersianCalendar calendar = new PersianCalendar();
        // setPersianDate keeps the time of day: start from midnight.
        calendar.setTimeInMillis(0);
        calendar.setPersianDate(date.year, date.month, date.day);
        activity.selectedDate = calendar.getTimeInMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        activity.dateTextView.setText(calendar.formatLong() + "\n" + format.format(calendar.getTime()));
        if (activity.onDateSelected != null) {
            activity.onDateSelected.accept(activity.selectedDate);
            activity.finishFragment();
        }
    }
}
