/*
 * Reads one typed value from camera characteristics, with the key's type parameter fixing the
 * return type.
 */
package camera.config;

import android.hardware.camera2.CameraCharacteristics;

import androidx.annotation.NonNull;

public interface CameraCharacteristicsReader {

    <T> T getCharacteristic(@NonNull CameraCharacteristics.Key<T> characteristicsKey);
}
