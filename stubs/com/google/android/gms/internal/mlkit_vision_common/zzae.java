// Stand-in for an internal ML Kit vision builder (ML Kit is not served): zza sets the size and zzb
// builds the zzai that carries it.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzae {
    private int size;

    public zzae zza(int size) {
        this.size = size;
        return this;
    }

    public zzai zzb() {
        return new zzai(size);
    }
}
