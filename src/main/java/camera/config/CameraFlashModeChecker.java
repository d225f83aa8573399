/*
 * Decides whether a batch of capture requests asks for flash while locked. It only does so when
 * QuirkRegistry held a FlashAeModeQuirk at construction.
 */
package camera.config;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import quirk.FlashAeModeQuirk;
import quirk.QuirkRegistry;

public final class CameraFlashModeChecker {

    public final boolean hasFlashUnit;

    public CameraFlashModeChecker() {
        hasFlashUnit = QuirkRegistry.get(FlashAeModeQuirk.class) != null;
    }

    public final boolean containsFlashAeMode(@NonNull ArrayList<CaptureRequest> requests, boolean locked) {
        // Returns false at once if that quirk was absent or locked is false. Otherwise the first
        // request whose AE mode is auto-flash or always-flash returns true, and an empty list
        // gives false.
        if (!hasFlashUnit || !locked) { return false; } for (CaptureRequest request : requests) {
            int aeMode = request.get(CaptureRequest.CONTROL_AE_MODE);
            if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH ||
                    aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                return true;
            }
        }
        return false;
    }
}
