package logging;

public class AppLogger extends Logger {
    public static Logger3 withTag(String tag) {
        return Logger3.Companion.withTag(tag);
    }
}
