// Plain stand-in for the measurement library's internal flag values (not served here); only what the merged dispatcher cases call: every flag reads its default (off).
package com.google.android.gms.internal.measurement;

public final class zzph {
    public static boolean zzb() {
        return false;
    }
}
