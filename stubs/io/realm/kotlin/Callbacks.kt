// Plain stand-in for Realm Kotlin's configuration callbacks (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin

/** Writes a new realm's first data. */
fun interface InitialDataCallback {
    fun MutableRealm.write()
}

/** Decides whether a realm file is compacted when opened. */
fun interface CompactOnLaunchCallback {
    fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean
}
