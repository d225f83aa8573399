/*
 * Holds the ConfigQuirk obtained from the given Quirks, fetched once at construction and never
 * refreshed.
 */
package camera.config;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.ConfigQuirk;

public final class CameraConfigHolder {

    public final ConfigQuirk config;

    public CameraConfigHolder(@NonNull Quirks cameraInfo) {
        config = cameraInfo.get(ConfigQuirk.class);
    }
}
