/*
 * Closes a list of deferrable surfaces only when a device quirk calls for it, judged once at
 * construction from two quirk sets. The primary-surface flag is read from the secondary Quirks,
 * while the secondary and extra flags come from the primary Quirks.
 */
package camera.config;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;

import java.util.List;

import quirk.ExtraSurfaceQuirk;
import quirk.PrimarySurfaceQuirk;
import quirk.SecondarySurfaceQuirk;

import app.debug.Log2;

public final class DeferrableSurfaceCloser {

    public final boolean hasPrimarySurface, hasSecondarySurface, hasExtraSurface;

    public DeferrableSurfaceCloser(@NonNull Quirks primaryCameraInfo,
                                   @NonNull Quirks secondaryCameraInfo) {
        hasPrimarySurface = secondaryCameraInfo.contains(PrimarySurfaceQuirk.class);
        hasSecondarySurface = primaryCameraInfo.contains(SecondarySurfaceQuirk.class);
        hasExtraSurface = primaryCameraInfo.contains(ExtraSurfaceQuirk.class);
    }

    public final void closeDeferrableSurfaces(List<DeferrableSurface> surfaceList) {
        // If none of the three flags is set, or the list is null, nothing is closed or logged.
        // Otherwise each surface is closed in list order and one debug line is logged, even for an
        // empty list.
        if (hasPrimarySurface || hasSecondarySurface || hasExtraSurface) {
            if (surfaceList != null) {
                for (DeferrableSurface deferrableSurface : surfaceList) {
                    deferrableSurface.close();
                }
                Log2.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }
}
