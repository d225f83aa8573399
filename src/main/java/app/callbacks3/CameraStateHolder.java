/*
 * Immutable holder for a single CameraState given at construction.
 */
package app.callbacks3;

import androidx.annotation.NonNull;

import app.dispatch3.CameraState;

public final class CameraStateHolder {
    @NonNull
    public final CameraState cameraState;

    public CameraStateHolder(@NonNull CameraState cameraState) {
        this.cameraState = cameraState;
    }
}
