// Plain stand-in for Realm Kotlin's native sync error record (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.internal.interop.sync

class SyncError
