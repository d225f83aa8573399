// Stand-in for an internal ML Kit barcode annotation builder (ML Kit is not served): zza sets the
// tag and zzb builds the zzfe that carries it.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.lang.annotation.Annotation;

public final class zzfa {
    private int tag;

    public zzfa zza(int tag) {
        this.tag = tag;
        return this;
    }

    public zzfe zzb() {
        final int built = tag;
        return new zzfe() {
            @Override
            public int zza() {
                return built;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return zzfe.class;
            }
        };
    }
}
