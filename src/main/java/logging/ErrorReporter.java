package logging;

public class ErrorReporter extends Logger {
    /** The crash log stand-in keeps no user identity, so there is nothing to refresh. */
    public static void refreshUserIdentity() {}

    /** The logger as the presenters name it, ErrorReporter.ErrorLogger. */
    public static class ErrorLogger extends Logger {}
}
