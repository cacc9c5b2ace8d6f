package calendarview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

import calendar.CalendarMath;
import calendar.PersianNames;
import calendardate.CalendarDate;
import calendarlistener.CalendarListener;

/** A month of the Persian calendar: name and year between arrows, weekdays from Saturday, a cell per day that tells the listener when tapped. */
public class CalendarWidget extends LinearLayout {

    private final TextView titleView;
    private final LinearLayout gridLayout;
    private CalendarListener listener;
    private CalendarDate selectedDate;
    private int year;
    private int month;

    public CalendarWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = createCell("<");
        previous.setOnClickListener(v -> showMonth(month == 0 ? year - 1 : year, (month + 11) % 12));
        titleView = createCell("");
        TextView next = createCell(">");
        next.setOnClickListener(v -> showMonth(month == 11 ? year + 1 : year, (month + 1) % 12));
        header.addView(previous, new LayoutParams(0, AndroidUtilities.dp(48), 1));
        header.addView(titleView, new LayoutParams(0, AndroidUtilities.dp(48), 5));
        header.addView(next, new LayoutParams(0, AndroidUtilities.dp(48), 1));
        addView(header);

        LinearLayout weekdays = new LinearLayout(context);
        for (String name : PersianNames.weekdayNames) {
            weekdays.addView(createCell(name.substring(0, 1)), new LayoutParams(0, AndroidUtilities.dp(36), 1));
        }
        addView(weekdays);

        gridLayout = new LinearLayout(context);
        gridLayout.setOrientation(VERTICAL);
        addView(gridLayout);
    }

    private TextView createCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Theme.getColor(Theme.KEY_TEXT));
        cell.setText(text);
        return cell;
    }

    public void setOnDateSelectedListener(CalendarListener listener) {
        this.listener = listener;
    }

    /** Fills the grid with the days of the month; the first row starts on Saturday. */
    public void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        titleView.setText(PersianNames.monthNames[month] + " " + year);
        gridLayout.removeAllViews();
        long firstDay = CalendarMath.persianDateToDayNumber(year, month, 1);
        long nextMonth = month == 11 ? CalendarMath.persianDateToDayNumber(year + 1, 0, 1) : CalendarMath.persianDateToDayNumber(year, month + 1, 1);
        int daysInMonth = (int) (nextMonth - firstDay);
        // Julian day 0 is a Monday, so +2 counts weekdays from Saturday.
        int column = (int) CalendarMath.floorMod(firstDay + 2, 7);
        LinearLayout row = null;
        for (int cell = 0; cell < column + daysInMonth; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                gridLayout.addView(row);
            }
            int day = cell - column + 1;
            TextView dayView = createCell(day >= 1 ? String.valueOf(day) : "");
            if (day >= 1) {
                dayView.setTag(day);
                if (selectedDate != null && selectedDate.year == year && selectedDate.month == month && selectedDate.day == day) {
                    dayView.setBackgroundColor(Theme.getColor(Theme.T7));
                }
                dayView.setOnClickListener(this::onDayClick);
            }
            row.addView(dayView, new LayoutParams(0, AndroidUtilities.dp(40), 1));
        }
    }

    private void onDayClick(View view) {
        selectedDate = new CalendarDate(year, month, (Integer) view.getTag());
        showMonth(year, month);
        listener.onDateSelected(selectedDate);
    }
}
