/*
 * Wraps a single non-null string tag, fixed at construction.
 */
package camera.config;

import androidx.annotation.NonNull;

public final class CameraTag {

    @NonNull
    public final String tag;

    public CameraTag(@NonNull String tag) {
        this.tag = tag;
    }
}
