/*
 * Builds a colon-separated stamp of the current local time in the order
 * day:month:year:hour:minute:second, using the 24-hour clock and no zero padding.
 */
package app.error;

import java.util.Calendar;

public final class TimestampFormatter {

    /**
     * Maps Calendar's zero-based month index to 1–12, so index 0 prints as 1 and index 11 as 12.
     */
    public static final int[] MONTH_NAMES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    public static String buildTimestamp() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        return day + ":" + MONTH_NAMES[month] + ":" + year + ":"
                + hour + ":" + minute + ":" + second;
    }
}
