/*
 * Shared camera constants are a 320x240 preview size and a default CaptureOptions constructed with
 * false. Each instance also keeps a SizeQuirk looked up in QuirkRegistry when constructed.
 */
package camera.config;

import android.util.Size;

import options.CaptureOptions;
import quirk.QuirkRegistry;
import quirk.SizeQuirk;

public final class CameraConstants {

    public static final Size PREVIEW_SIZE = new Size(320, 240);
    public static final CaptureOptions DEFAULT_OPTIONS = new CaptureOptions(false);

    public final SizeQuirk cameraInfo;

    public CameraConstants() {
        cameraInfo = QuirkRegistry.get(SizeQuirk.class);
    }
}
