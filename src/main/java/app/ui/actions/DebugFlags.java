package app.ui.actions;

/** Build switches. This is the release build: debugging aids are off and the signature check is on. */
public final class DebugFlags {
    public static final boolean DEBUG = false;
    public static final boolean isDebug = DEBUG;
    public static final boolean isRelease = !DEBUG;
    public static final boolean verifySignature = isRelease;
}
