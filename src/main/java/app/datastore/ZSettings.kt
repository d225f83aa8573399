package app.datastore

import app.core.Logging
import app.core.orFalse
import storage.PreferenceStore
import logging.LogLevel
import logging.Logger3

class ZSettings(private val flowSettings: PreferenceStore) {
    private val logger: Logger3 = Logging.getLogger("ZSettings")

    /**
     * Only the six listed primitive types are stored. Any other type, or any store failure, is
     * caught and logged here and never reaches the caller.
     */
    suspend fun <T> setData(key : PreferenceKey<T>,value: T){
        try {
            when (value) {
                is Boolean -> flowSettings.setBoolean(key.key, value)
                is String -> flowSettings.setString(key.key, value)
                is Int -> flowSettings.setInt(key.key, value)
                is Long -> flowSettings.setLong(key.key, value)
                is Float -> flowSettings.setFloat(key.key, value)
                is Double -> flowSettings.setDouble(key.key, value)
                else -> throw IllegalArgumentException("Invalid data type")
            }
        } catch (ex: Exception) {
            val message = "setData - Key : $key | Value : $value"
            val tag = logger.tag
            val severity = LogLevel.Error
            // Only log when the configured minimum level allows errors
            if (logger.config.minSeverity <= severity) {
                logger.log(severity, tag, message, ex)
            }
        }
    }

    // Coach mark flags survive a full clear of the store
    suspend fun clearAllData(){
        // Read the flags before the clear wipes them. A missing flag becomes false and is written
        // back as false.
        val cryptoCoachmrk = flowSettings.getBoolean(PreferenceKey.CryptoPackCoachMarksKey.key).orFalse()
        val futuresCoachmrk = flowSettings.getBoolean(PreferenceKey.FuturesCoachMarksKey.key).orFalse()
        val qtCoachmrk = flowSettings.getBoolean(PreferenceKey.QtCoachMarksKey.key).orFalse()

        flowSettings.clear()

        // A failed restore is only logged, so clearAllData still completes.
        setData(PreferenceKey.CryptoPackCoachMarksKey,cryptoCoachmrk)
        setData(PreferenceKey.FuturesCoachMarksKey,futuresCoachmrk)
        setData(PreferenceKey.QtCoachMarksKey,qtCoachmrk)
    }
}
