// Plain stand-in for Realm Kotlin's sync credentials (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.mongodb

import io.realm.kotlin.mongodb.internal.AppImpl

class Credentials {
    companion object {
        @JvmStatic
        fun a(serializer: Any?, payload: Any?, app: AppImpl): Any? = payload
    }
}
