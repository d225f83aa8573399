package ralrevik.application.utils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Class that prints the difference between two dates in human readable format
 */
public final class DateUtils {
    public static final String TAG = DateUtils.class.getSimpleName();

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    /** The server's sortable date ("yyyy-MM-dd'T'HH:mm:ss"), as rate-alert rows read their time. */
    public static final SimpleDateFormat FORMAT_SORT = DATE_FORMAT;

    public static final List<Long> MILLIS_INTERVALS = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1)
    );

    public static final List<Long> WEEK_MILLIS_INTERVALS = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(7),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1)
    );

    public static final List<String> LONG_UNITS = Arrays.asList(
            "year", "month", "day", "hour", "mins", "sec");

    public static final List<String> SHORT_UNITS = Arrays.asList(
            "y", "mo", "d", "h", "m", "s"
    );

    public static final List<String> SHORT_UNITS_WITH_WEEKS = Arrays.asList(
            "y", "mth", "w", "d", "h", "m", "s"
    );

    public static final List<String> LONG_UNITS_WITH_WEEKS = Arrays.asList(
            "year", "month", "week", "day", "hour", "min", "sec"
    );


    public static String getTimeAgo(long past, boolean isShort) {
        long now = System.currentTimeMillis();
        long millis = now - past;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < MILLIS_INTERVALS.size(); i++) {
            Long interval = MILLIS_INTERVALS.get(i);
            long timeBetweenMillis = millis / interval;

            if (timeBetweenMillis > 0) {
                sb.append(timeBetweenMillis);
                sb.append(" ");
                sb.append(isShort ? SHORT_UNITS.get(i) : LONG_UNITS.get(i));
                break;
            }
        }

        if ("".equals(sb.toString())) {
            return isShort ? "1 s" : "1 sec";
        } else {
            return sb.toString();
        }
    }

    /** Time since the given epoch millis, worded as getTimeAgo does. */
    public static String formatTimeDifference(long past, boolean isShort) {
        return getTimeAgo(past, isShort);
    }

    /** Formats epoch millis in the device's time zone as "dd MMM yyyy", with ", hh:mm a" appended when withTime is set. */
    public static String formatDate(long millis, boolean withTime) {
        return new SimpleDateFormat(withTime ? "dd MMM yyyy, hh:mm a" : "dd MMM yyyy", java.util.Locale.getDefault()).format(new java.util.Date(millis));
    }

    /** Epoch millis of a "yyyy-MM-dd'T'HH:mm:ss" date given in UTC, as the server sends it. */
    private static long parseUtc(String date) throws java.text.ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.parse(date).getTime();
    }

    /** Time since a "yyyy-MM-dd'T'HH:mm:ss" date (DATE_FORMAT), worded as getTimeAgo does; the text itself when it does not parse. */
    public static String displayTimeDifference(String date, boolean isShort) {
        try {
            return getTimeAgo(parseUtc(date), isShort);
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    /** A "yyyy-MM-dd'T'HH:mm:ss" date (DATE_FORMAT) shown as formatDate(long, withTime) shows it; the text itself when it does not parse. */
    public static String formatDate(String date, boolean withTime) {
        try {
            return formatDate(parseUtc(date), withTime);
        } catch (java.text.ParseException e) {
            return date;
        }
    }
}
