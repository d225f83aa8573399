/*
 * Wraps a PreferenceStore with typed reads, writes and change streams keyed by PreferenceKey. On
 * write it picks the store call by the value's runtime type, and on read and observe by the
 * reified type argument. Writes catch every exception and log it at Error level, so callers never
 * see a failed or unsupported write. clearAllData reads three coach mark flags, clears the store,
 * then writes them back through setData.
 */
package app.datastore

import app.core.Logging
import app.core.orFalse
import kotlinx.coroutines.flow.Flow
import storage.PreferenceStore
import logging.LogLevel
import logging.Logger3

class ZSettings(val flowSettings: PreferenceStore) {
    private val logger: Logger3 = Logging.getLogger("ZSettings")

    /**
     * Dispatches on the runtime class of value, so an unsupported type such as a List throws
     * inside the try and is logged rather than reaching the caller.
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

    suspend fun getString(key: PreferenceKey<String>): String? = flowSettings.getStringOrNull(key.key)

    /**
     * A key absent from the store yields default instead of null.
     */
    suspend fun getStringOrDefault(key: PreferenceKey<String>, default: String = ""): String =
        flowSettings.getStringOrNull(key.key) ?: default

    /**
     * Reads through the getter matching T; any other type throws.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T> getData(key: PreferenceKey<T>): T? =
        when (T::class) {
            Boolean::class -> flowSettings.getBooleanOrNull(key.key)
            String::class -> flowSettings.getStringOrNull(key.key)
            Int::class -> flowSettings.getIntOrNull(key.key)
            Long::class -> flowSettings.getLongOrNull(key.key)
            Float::class -> flowSettings.getFloatOrNull(key.key)
            Double::class -> flowSettings.getDoubleOrNull(key.key)
            else -> throw IllegalArgumentException("Invalid data type")
        } as T?

    /**
     * Emits the stored value and every change, read through the flow matching T.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> observeData(key: PreferenceKey<T>): Flow<T?> =
        when (T::class) {
            // Only Boolean, String and Int have a flow here; any other T throws as soon as
            // observeData is called, before any flow is returned.
            Boolean::class -> flowSettings.observeBoolean(key.key)
            String::class -> flowSettings.observeString(key.key)
            Int::class -> flowSettings.observeInt(key.key)
            else -> throw IllegalArgumentException("Invalid data type")
        } as Flow<T?>

    // Coach mark flags survive a full clear of the store
    suspend fun clearAllData(){
        // The flags are read before clear runs, since the clear would otherwise discard them.
        val cryptoCoachmrk = flowSettings.getBoolean(PreferenceKey.CryptoPackCoachMarksKey.key).orFalse()
        val futuresCoachmrk = flowSettings.getBoolean(PreferenceKey.FuturesCoachMarksKey.key).orFalse()
        val qtCoachmrk = flowSettings.getBoolean(PreferenceKey.QtCoachMarksKey.key).orFalse()

        flowSettings.clear()

        // Written back through setData, so a failed write is logged rather than thrown and
        // clearAllData still returns normally.
        setData(PreferenceKey.CryptoPackCoachMarksKey,cryptoCoachmrk)
        setData(PreferenceKey.FuturesCoachMarksKey,futuresCoachmrk)
        setData(PreferenceKey.QtCoachMarksKey,qtCoachmrk)
    }
}
