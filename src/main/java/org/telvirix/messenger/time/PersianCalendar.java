/*
 * Extends a GMT Gregorian calendar with a cached Persian year, month and day. Calls to set,
 * setTimeInMillis and setTimeZone each refresh the cache through updateFields, which turns the
 * instant into a day count and unpacks the date from CalendarMath. setPersianDate goes the other
 * way, while the getters and formatters only read the cache.
 */
package org.telvirix.messenger.time;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import calendar.CalendarMath;
import calendar.PersianNames;

public class PersianCalendar extends GregorianCalendar {
  // Start of Julian day number 0, in Unix millis; day numbers count from here.
  private static final long JULIAN_DAY_ZERO_MILLIS = -210866803200000L;
  private static final long MILLIS_PER_DAY = 86400000L;

  private int year;
  private int month;
  private int day;
  private String separator = "/";

  public PersianCalendar() {
    super();
    this.setTimeZone(TimeZone.getTimeZone("GMT"));
  }

  private String pad(int value) {
    return (value < 10) ? "0" + value : String.valueOf(value);
  }

  /**
   * JULIAN_DAY_ZERO_MILLIS is a whole number of days (2440588) before the epoch, so subtracting it
   * leaves the GMT time of day intact; at 06:00 GMT millisInDay is 21600000.
   */
  private long dayNumberToMillis(long dayNumber) {
    // Keeps the current time of day
    long millisInDay = CalendarMath.floorMod(getTimeInMillis() - JULIAN_DAY_ZERO_MILLIS, MILLIS_PER_DAY);
    return JULIAN_DAY_ZERO_MILLIS + dayNumber * MILLIS_PER_DAY + millisInDay;
  }

  @Override
  public boolean equals(Object obj) {
    return super.equals(obj);
  }

  protected void updateFields() {
    long julianMillis = (long) Math.floor(getTimeInMillis() - JULIAN_DAY_ZERO_MILLIS);
    // Counts whole days since day zero, so an instant 1.5 days after it gives 1.
    long dayNumber = julianMillis / MILLIS_PER_DAY;
    // Packed as year << 16 | month << 8 | day
    long packedDate = CalendarMath.dayNumberToPersianDate(dayNumber);
    // Example: 1400 << 16 | 2 << 8 | 15 unpacks to year 1400, month 2, day 15.
    long nYear = packedDate >> 16;
    int nMonth = (int) (0xff00L & packedDate) >> 8;
    int nDay = (int) (packedDate & 0xffL);
    // Non-positive years are shifted down by one; setPersianDate undoes this
    if (nYear <= 0) {
      nYear--;
    }
    this.year = (int) nYear;
    this.month = nMonth;
    this.day = nDay;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  public int getDay() {
    return day;
  }

  public String formatLong() {
    return getWeekdayName() + "  " + day + "  " + getMonthName() + "  " + year;
  }

  public int getMonth() {
    return month;
  }

  public String getMonthName() {
    return PersianNames.monthNames[month];
  }

  public String formatShort() {
    // The month is printed one higher than it is stored, so year 1402, month 0, day 5 gives
    // 1402/01/05.
    return pad(year) + separator + pad(getMonth() + 1) + separator + pad(day);
  }

  @Override
  public void set(int field, int value) {
    super.set(field, value);
    updateFields();
  }

  @Override
  public void setTimeInMillis(long millis) {
    super.setTimeInMillis(millis);
    updateFields();
  }

  @Override
  public void setTimeZone(TimeZone zone) {
    super.setTimeZone(zone);
    updateFields();
  }

  @Override
  public String toString() {
    String instant = super.toString();
    // Drops the closing bracket of the inherited text so the Persian date is appended inside it.
    return instant.substring(0, instant.length() - 1) + ",PersianDate=" + formatShort() + ']';
  }

  public String getWeekdayName() {
    // Saturday maps to index 0 and Friday to 6. The weekday follows this calendar's time zone,
    // while the Persian date comes from raw millis.
    switch (get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SATURDAY:
        return PersianNames.weekdayNames[0];
      case Calendar.SUNDAY:
        return PersianNames.weekdayNames[1];
      case Calendar.MONDAY:
        return PersianNames.weekdayNames[2];
      case Calendar.TUESDAY:
        return PersianNames.weekdayNames[3];
      case Calendar.WEDNESDAY:
        return PersianNames.weekdayNames[4];
      case Calendar.THURSDAY:
        return PersianNames.weekdayNames[5];
      case Calendar.FRIDAY:
        return PersianNames.weekdayNames[6];
    }
    return PersianNames.weekdayNames[6];
  }

  public int getYear() {
    return year;
  }

  public void setPersianDate(int year, int month, int day) {
    month += 1;
    this.year = year;
    this.month = month;
    this.day = day;
    // Reverses the shift in updateFields, so a stored year of -1 is passed on as 0. The fields
    // assigned above are overwritten when setTimeInMillis runs updateFields.
    if (year <= 0) {
      year++;
    }
    month--;
    long dayNumber = CalendarMath.persianDateToDayNumber(year, month, day);
    setTimeInMillis(dayNumberToMillis(dayNumber));
  }
}
