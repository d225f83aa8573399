// Plain stand-in for ML Kit common's internal options builder (not served here); only what the merged dispatcher cases call.
package com.google.android.gms.internal.mlkit_common;

public final class zzay {
    private int value;

    public zzay zza(int value) {
        this.value = value;
        return this;
    }

    public zzbc zzb() {
        return new zzbc(value);
    }
}
