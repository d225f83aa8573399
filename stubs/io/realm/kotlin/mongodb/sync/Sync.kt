// Plain stand-in for Realm Kotlin's sync session and timeout options (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.mongodb.sync

interface SyncSession {
    interface ErrorHandler
}

class SyncTimeoutOptionsBuilder {
    companion object {
        @JvmStatic
        fun c(value: Long): Any? = value
    }
}
