package util;

/** Builds the messages of the binding errors: the text followed by the value. */
public final class ParamEncoder {
    private ParamEncoder() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
