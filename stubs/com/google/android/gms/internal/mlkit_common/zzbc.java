// Plain stand-in for ML Kit common's internal options (not served here): holds the value it was built with.
package com.google.android.gms.internal.mlkit_common;

public final class zzbc {
    public final int value;

    zzbc(int value) {
        this.value = value;
    }
}
