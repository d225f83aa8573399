// Plain stand-in for Sentry's internal (R8-renamed) options cache writer and its cache file helper (not public in the served sentry 7.3.0 jar); only what the merged dispatcher cases call.
package io.sentry.cache

import io.sentry.SentryOptions

/** Options cache writer: keeps the options it writes for and the last value per file name. */
open class e_2(@JvmField val a: SentryOptions) {
    val stored = mutableMapOf<String, Any?>()

    /** Stores value under fileName. */
    fun i(value: Any?, fileName: String) {
        stored[fileName] = value
    }
}

/** Cache file helper. */
class b_2 {
    companion object {
        /** Deletes dirName/fileName under the options' cache directory. */
        @JvmStatic
        fun a(options: SentryOptions, dirName: String, fileName: String) {
            val cacheDir = options.cacheDirPath ?: return
            java.io.File(java.io.File(cacheDir, dirName), fileName).delete()
        }
    }
}
