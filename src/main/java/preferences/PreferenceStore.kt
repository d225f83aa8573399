package preferences

/**
 * A key-value preference store, as storage/CoroutinePreferences calls it (each call on its
 * dispatcher): typed puts by key, clear, and observe(key).
 */
interface PreferenceStore {
    fun putInt(key: String, value: Int)
    fun putBoolean(key: String, value: Boolean)
    fun putString(key: String, value: String)
    fun putLong(key: String, value: Long)
    fun putDouble(key: String, value: Double)
    fun putFloat(key: String, value: Float)
    fun clear()
    fun observe(key: String)
}
