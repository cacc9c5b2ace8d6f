/*
 * Relays a date chosen in a calendar widget to PersianCalendarActivity.handleDateSelected,
 * together with the activity and the widget this listener was created for.
 */
package org.telegram.ui;

import calendardate.CalendarDate;
import calendarlistener.CalendarListener;
import calendarview.CalendarWidget;

public final class CalendarSelectionListener implements CalendarListener {
  public final PersianCalendarActivity activity;

  /**
   * Passed along with each date, so the handler gets the widget the selection came from.
   */
  public final CalendarWidget calendarView;

  public CalendarSelectionListener(PersianCalendarActivity activity,
      CalendarWidget calendarView) {
    this.activity = activity;
    this.calendarView = calendarView;
  }

  @Override
  public final void onDateSelected(CalendarDate date) {
    PersianCalendarActivity.handleDateSelected(this.activity, this.calendarView, date);
  }
}
