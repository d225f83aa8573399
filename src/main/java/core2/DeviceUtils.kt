package core2

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.logging.Logger

/**
 * Device identity helpers.
 */
object DeviceUtils {

    /**
     * Retrieves the device's Android ID, a unique per-device identifier
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        return try {
            val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
            // returns null for known bad values
            if (androidId.isNullOrEmpty() || androidId == "9774d56d682e549c" || androidId == "unknown" || androidId == "000000000000000") {
                null
            } else {
                androidId
            }
        } catch (e: Exception) {
            Logger.print(1, e, AndroidIdLog)
            null
        }
    }

    private object AndroidIdLog : () -> String {
        override fun invoke() = "Core_DeviceUtils getAndroidId()"
    }
}
