// Plain stand-in for media3's Util.areEqual (androidx.media3, not served here); only what the callers use.
package common;

import java.util.Objects;

public final class Comparisons {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
