/*
 * Reads the AE compensation range from an AeCompensationRangeQuirk in the given Quirks. When that
 * quirk is absent, aeCompensationRange is left null, so callers must check before use.
 */
package camera.config;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.AeCompensationRangeQuirk;

public final class CameraAeCompensationInfo {

    public final Range<Integer> aeCompensationRange;

    public CameraAeCompensationInfo(@NonNull Quirks cameraInfo) {
        AeCompensationRangeQuirk info = cameraInfo.get(AeCompensationRangeQuirk.class); if (info == null) { aeCompensationRange = null; }
        else { aeCompensationRange = info.range; }
    }
}
