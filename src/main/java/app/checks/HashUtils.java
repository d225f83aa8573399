package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The checks a restartable composable lambda runs before it calls again: the changed flags must
 * be an Integer and both captured callbacks must be set (each named in the message).
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static void checkParameters(Integer changed, Object first, String firstName, Object second, String secondName) {
        changed.intValue();
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
    }

    public static void checkArguments(Integer changed, Object first, String firstName, Object second, String secondName) {
        checkParameters(changed, first, firstName, second, secondName);
    }
}
