package logging;

public class ErrorReporter extends Logger {
    /** The crash log stand-in keeps no user identity, so there is nothing to refresh. */
    public static void refreshUserIdentity() {}
}
