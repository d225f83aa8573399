// Stand-in for the HyperKyc SDK's HyperLogger (SDK core not served): lines go to logcat.
package co.belrabex.hyperlogger

import android.util.Log

class HyperLogger private constructor() {
    enum class Level(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

    fun log(level: Level, message: String) {
        Log.println(level.priority, "HyperLogger", message)
    }

    companion object {
        @get:JvmName("instance")
        val instance: HyperLogger by lazy { HyperLogger() }

        @JvmStatic
        fun getInstance(): HyperLogger = instance
    }
}
