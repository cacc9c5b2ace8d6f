package calendardate;

/** A date of the Persian calendar: year, zero-based month (0 = Farvardin) and day of month. */
public class CalendarDate {

    public final int year;
    public final int month;
    public final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
