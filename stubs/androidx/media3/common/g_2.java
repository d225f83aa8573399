// Plain stand-in for media3's internal (R8-renamed) FlagSet (androidx.media3, not served here); only what the callers use.
package androidx.media3.common;

import android.util.SparseBooleanArray;

public final class g_2 {
    /** The flags that are set. */
    public final SparseBooleanArray a;

    public g_2(SparseBooleanArray flags) {
        a = flags;
    }

    /** The flag at the given index. */
    public int a(int index) {
        return a.keyAt(index);
    }

    /** Number of set flags. */
    public int b() {
        return a.size();
    }
}
