// Plain stand-in for CameraX's internal camera characteristics source (not served here); only what the merged dispatcher cases call.
package camera.config

import android.hardware.camera2.CameraCharacteristics

class CharacteristicsSource(private val characteristics: CameraCharacteristics?) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics?.get(key)
}
