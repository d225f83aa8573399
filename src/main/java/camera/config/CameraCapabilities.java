/*
 * Records two flags at construction: hasZoom from whether the given Quirks contains ZoomQuirk, and
 * hasFlash from the global QuirkRegistry rather than the passed Quirks.
 */
package camera.config;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.FlashQuirk;
import quirk.QuirkRegistry;
import quirk.ZoomQuirk;

public final class CameraCapabilities {

    public final boolean hasFlash, hasZoom;

    public CameraCapabilities(@NonNull Quirks cameraInfo) {
        hasZoom = cameraInfo.contains(ZoomQuirk.class); hasFlash = QuirkRegistry.get(FlashQuirk.class) != null;
    }
}
