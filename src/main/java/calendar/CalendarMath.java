package calendar;

/** Persian (Solar Hijri) dates to Julian day numbers and back, with the 33-year leap rule. */
public class CalendarMath {

    // Julian day number of 1 Farvardin of year 1, less one year of days.
    private static final long EPOCH_DAY = 1948320L;

    /** value - divisor * floor(value / divisor): always in [0, divisor). */
    public static long floorMod(double value, double divisor) {
        return (long) (value - divisor * Math.floor(value / divisor));
    }

    /** Julian day number of 1 Farvardin of the (astronomical) year. */
    private static long firstDayOfYear(long year) {
        return EPOCH_DAY + 365L * (year - 1) + Math.floorDiv(8L * (year - 1) + 29, 33);
    }

    /** Days from 1 Farvardin to the first day of the zero-based month. */
    private static int monthStart(int month) {
        return month < 6 ? 31 * month : 30 * month + 6;
    }

    /** The Persian date of the Julian day number, packed as year << 16 | month0 << 8 | day. */
    public static long dayNumberToPersianDate(long dayNumber) {
        long year = Math.floorDiv(33L * (dayNumber - EPOCH_DAY) + 3, 12053) + 1;
        while (firstDayOfYear(year) > dayNumber) {
            year--;
        }
        while (firstDayOfYear(year + 1) <= dayNumber) {
            year++;
        }
        int dayOfYear = (int) (dayNumber - firstDayOfYear(year));
        int month = dayOfYear < 186 ? dayOfYear / 31 : (dayOfYear - 6) / 30;
        int day = dayOfYear - monthStart(month) + 1;
        return (year << 16) | ((long) month << 8) | day;
    }

    /** The Julian day number of the Persian date; month is zero-based, year astronomical. */
    public static long persianDateToDayNumber(long year, int month, int day) {
        return firstDayOfYear(year) + monthStart(month) + day - 1;
    }
}
