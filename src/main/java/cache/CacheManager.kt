package cache

import java.util.concurrent.ConcurrentHashMap

/** The process-wide in-memory cache; the launch screen sets it up on a fresh start. */
class CacheManager private constructor() {
    private val entries = ConcurrentHashMap<String, Any>()

    /** Starts from an empty cache. */
    fun initialize() = entries.clear()

    companion object {
        @JvmStatic
        val instance = CacheManager()
    }
}
