// Stand-in for an internal ML Kit barcode field annotation (ML Kit is not served): the tag its builder set.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.lang.annotation.Annotation;

public interface zzfe extends Annotation {
    int zza();
}
