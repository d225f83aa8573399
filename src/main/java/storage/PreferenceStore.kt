package storage

import kotlinx.coroutines.flow.Flow

/**
 * Suspend key/value settings behind ZSettings. Every getter returns null for a key that was
 * never stored; the observe flows emit the current value and then every change.
 */
interface PreferenceStore {
    suspend fun getStringOrNull(key: String): String?
    suspend fun getBooleanOrNull(key: String): Boolean?
    suspend fun getIntOrNull(key: String): Int?
    suspend fun getLongOrNull(key: String): Long?
    suspend fun getFloatOrNull(key: String): Float?
    suspend fun getDoubleOrNull(key: String): Double?

    suspend fun getString(key: String): String? = getStringOrNull(key)
    suspend fun getBoolean(key: String): Boolean? = getBooleanOrNull(key)
    suspend fun getInt(key: String): Int? = getIntOrNull(key)
    suspend fun getLong(key: String): Long? = getLongOrNull(key)
    suspend fun getFloat(key: String): Float? = getFloatOrNull(key)
    suspend fun getDouble(key: String): Double? = getDoubleOrNull(key)

    suspend fun setString(key: String, value: String)
    suspend fun setBoolean(key: String, value: Boolean)
    suspend fun setInt(key: String, value: Int)
    suspend fun setLong(key: String, value: Long)
    suspend fun setFloat(key: String, value: Float)
    suspend fun setDouble(key: String, value: Double)

    suspend fun remove(key: String)
    suspend fun clear()

    fun observeString(key: String): Flow<String?>
    fun observeInt(key: String): Flow<Int?>
    fun observeBoolean(key: String): Flow<Boolean?>
    fun getStringOrNullFlow(key: String): Flow<String?> = observeString(key)
}
