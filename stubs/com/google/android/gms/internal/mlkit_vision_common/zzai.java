// Stand-in for an internal ML Kit vision value (ML Kit is not served): the size its builder set.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzai {
    public final int size;

    zzai(int size) {
        this.size = size;
    }
}
