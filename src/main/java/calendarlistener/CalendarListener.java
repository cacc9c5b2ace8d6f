package calendarlistener;

import calendardate.CalendarDate;

/** Told of the day the user picks in a CalendarWidget. */
public interface CalendarListener {
    void onDateSelected(CalendarDate date);
}
