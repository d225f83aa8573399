package app.image;

/**
 * The text of the view engine's dimension log lines: the message followed by the dimension's
 * string form ("null" for none).
 */
final class DimensionLog {
    private DimensionLog() {
    }

    static String appendValue(String text, Object value) {
        return new StringBuilder(text).append(value).toString();
    }
}
