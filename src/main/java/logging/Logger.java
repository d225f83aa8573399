package logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The app's static log calls. Callers pass a tag, a place and a message, and a Throwable in any
 * position: the first String is the tag, the Throwable is logged with its stack trace and the
 * other values are joined into the message.
 */
public class Logger {
    static final String DEFAULT_TAG = "Ralrevik";

    static void writeParts(int priority, Object... parts) {
        String tag = null;
        Throwable throwable = null;
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            if (part instanceof Throwable) {
                throwable = (Throwable) part;
            } else if (tag == null && part instanceof String) {
                tag = (String) part;
            } else {
                if (message.length() > 0) message.append(": ");
                message.append(part);
            }
        }
        if (tag == null) tag = DEFAULT_TAG;
        if (throwable != null) message.append('\n').append(Log.getStackTraceString(throwable));
        Log.println(priority, tag, message.toString());
    }

    static void writeLevel(int level, Throwable throwable, Function0<?> message) {
        // Levels 1-5 are error to verbose; 0 is the default, info.
        int priority = level <= 0 ? Log.INFO : Math.max(Log.VERBOSE, Log.ASSERT - level);
        writeParts(priority, DEFAULT_TAG, message.invoke(), throwable);
    }

    public static void logException(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void logError(Object a, Object b) { writeParts(Log.ERROR, a, b); }
    public static void logError(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void error(Object a, Object b) { writeParts(Log.ERROR, a, b); }
    public static void error(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void e(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void i(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void report(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void reportException(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void reportApiError(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void reportPublicApiError(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void exception(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void recordException(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void setNonFatalFeatureCrashes(Object a, Object b, Object c) { writeParts(Log.ERROR, a, b, c); }
    public static void logWarning(Object a, Object b) { writeParts(Log.WARN, a, b); }
    public static void logWarning(Object a, Object b, Object c) { writeParts(Log.WARN, a, b, c); }
    public static void warn(Object a, Object b) { writeParts(Log.WARN, a, b); }
    public static void log(Object message) { writeParts(Log.DEBUG, DEFAULT_TAG, message); }
    public static void log(Object a, Object b) { writeParts(Log.DEBUG, a, b); }
    public static void log(Object a, Object b, Object c) { writeParts(Log.DEBUG, a, b, c); }
    public static void j(Object a, Object b) { writeParts(Log.DEBUG, a, b); }
    public static void logPlusCrashlyticLogs(Object a, Object b) { writeParts(Log.ERROR, a, b); }

    /** Nothing is buffered: every call above is written to the log at once. */
    public static void flush() {}

    public static void print(Function0<?> message) { writeLevel(0, null, message); }
    public static void print(int level, Function0<?> message) { writeLevel(level, null, message); }
    public static void print(int level, Throwable throwable, Function0<?> message) { writeLevel(level, throwable, message); }
    public static void log(int level, Function0<?> message) { writeLevel(level, null, message); }
    public static void log(int level, Throwable throwable, Function0<?> message) { writeLevel(level, throwable, message); }
    public static void write(Function0<?> message) { writeLevel(0, null, message); }
    public static void write(int level, Throwable throwable, Function0<?> message) { writeLevel(level, throwable, message); }

    /** The SDK logger argument is not used: every message goes to the same log. */
    public static void logDefault(Object logger, int level, Function0<?> message, int mask) { writeLevel(level, null, message); }
}
