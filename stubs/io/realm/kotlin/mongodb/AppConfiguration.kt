// Plain stand-in for Realm Kotlin's app configuration builder (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.mongodb

import io.realm.kotlin.internal.ContextLogger
import io.realm.kotlin.internal.util.DispatcherHolder

class AppConfiguration {
    class Builder(val appId: String) {
        companion object {
            /** Builds the network transport from the logger and dispatcher: here, the pair of them. */
            @JvmStatic
            fun a(builder: Builder, logger: ContextLogger, dispatcherHolder: DispatcherHolder): Any? =
                Pair(logger, dispatcherHolder)
        }
    }
}
