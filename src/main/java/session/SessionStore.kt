package session

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import storage.PreferenceStore

/**
 * The app's suspend key/value settings (storage.PreferenceStore), kept in the "session"
 * SharedPreferences file. Getters return null for a key never stored.
 */
class SessionStore(context: Context) : PreferenceStore {
    private val prefs: SharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    private fun <T> read(key: String, get: SharedPreferences.() -> T): T? = if (prefs.contains(key)) prefs.get() else null
    private fun write(edit: SharedPreferences.Editor.() -> Unit) = prefs.edit().apply(edit).apply()

    override suspend fun getStringOrNull(key: String) = read(key) { getString(key, null) }
    override suspend fun getBooleanOrNull(key: String) = read(key) { getBoolean(key, false) }
    override suspend fun getIntOrNull(key: String) = read(key) { getInt(key, 0) }
    override suspend fun getLongOrNull(key: String) = read(key) { getLong(key, 0L) }
    override suspend fun getFloatOrNull(key: String) = read(key) { getFloat(key, 0f) }
    override suspend fun getDoubleOrNull(key: String) = read(key) { java.lang.Double.longBitsToDouble(getLong(key, 0L)) }

    override suspend fun setString(key: String, value: String) = write { putString(key, value) }
    override suspend fun setBoolean(key: String, value: Boolean) = write { putBoolean(key, value) }
    override suspend fun setInt(key: String, value: Int) = write { putInt(key, value) }
    override suspend fun setLong(key: String, value: Long) = write { putLong(key, value) }
    override suspend fun setFloat(key: String, value: Float) = write { putFloat(key, value) }
    override suspend fun setDouble(key: String, value: Double) = write { putLong(key, java.lang.Double.doubleToRawLongBits(value)) }

    override suspend fun remove(key: String) = write { remove(key) }
    override suspend fun clear() = write { clear() }

    private fun <T> observe(key: String, get: SharedPreferences.() -> T): Flow<T?> = callbackFlow {
        trySend(read(key, get))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            // A clear() reports a null key (API 30+): every observed key has then changed.
            if (changed == key || changed == null) trySend(read(key, get))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun observeString(key: String) = observe(key) { getString(key, null) }
    override fun observeInt(key: String) = observe(key) { getInt(key, 0) }
    override fun observeBoolean(key: String) = observe(key) { getBoolean(key, false) }
}
