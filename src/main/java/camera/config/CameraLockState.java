/*
 * Keeps a mutable locked flag that starts false, beside a fixed supported flag set when the given
 * Quirks yields a LockQuirk.
 */
package camera.config;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

import quirk.LockQuirk;

public final class CameraLockState {

    public boolean locked;

    public final boolean supported;

    public CameraLockState(@NonNull Quirks cameraInfo) {
        supported = cameraInfo.get(LockQuirk.class) != null; locked = false;
    }
}
