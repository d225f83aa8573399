// Plain stand-in for the measurement library's internal flag values (not served here); only what the merged dispatcher cases call: every flag reads its default (off).
package com.google.android.gms.internal.measurement;

public final class zzmz {
    public static boolean zzan() {
        return false;
    }
    public static boolean zzq() {
        return false;
    }
    public static boolean zzd() {
        return false;
    }
    public static boolean zzw() {
        return false;
    }
    public static long zzh() {
        return 0L;
    }
    public static boolean zzf() {
        return false;
    }
    public static long zzad() {
        return 0L;
    }
}
