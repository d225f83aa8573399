/*
 * Exposes preference writes, clearing and observing as suspend functions: each call switches to
 * the injected dispatcher with withContext, runs one store call there, then resumes the caller.
 * Nothing is cached here, so every read or write goes to the store.
 */
package storage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import preferences.PreferenceDelegate
import preferences.PreferenceStore

class CoroutinePreferences(
    delegate: PreferenceDelegate,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Typed as PreferenceStore, so a PreferenceDelegate argument must be a PreferenceStore and
     * only store methods are callable.
     */
    private val delegate: PreferenceStore = delegate

    /**
     * Takes value before key, the reverse of the other setters; the store call puts key first
     * again.
     */
    suspend fun putInt(value: Int, key: String): Unit =
        withContext(dispatcher) { delegate.putInt(key, value) }

    suspend fun putBoolean(key: String, value: Boolean): Unit =
        withContext(dispatcher) { delegate.putBoolean(key, value) }

    suspend fun putString(key: String, value: String): Unit =
        withContext(dispatcher) { delegate.putString(key, value) }

    suspend fun putLong(key: String, value: Long): Unit =
        withContext(dispatcher) { delegate.putLong(key, value) }

    suspend fun putDouble(key: String, value: Double): Unit =
        withContext(dispatcher) { delegate.putDouble(key, value) }

    suspend fun putFloat(key: String, value: Float): Unit =
        withContext(dispatcher) { delegate.putFloat(key, value) }

    suspend fun clear(): Unit =
        withContext(dispatcher) { delegate.clear() }

    suspend fun observe(key: String): Unit =
        withContext(dispatcher) { delegate.observe(key) }
}
