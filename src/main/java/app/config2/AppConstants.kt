/*
 * Holds a shared zero constant and a private concurrent map from integer keys to executor
 * services.
 */
package app.config2

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

object AppConstants {
    const val ZERO = 0

    private val backgroundExecutor: ConcurrentHashMap<Int, ExecutorService> = ConcurrentHashMap()
}
