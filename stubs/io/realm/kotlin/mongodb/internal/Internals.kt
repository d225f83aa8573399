// Plain stand-in for Realm Kotlin's internal sync classes (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.mongodb.internal

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.sync.ApiKeyWrapper
import org.mongodb.kbson.BsonValue

class AppImpl

class UserImpl {
    companion object {
        @JvmStatic
        fun e(user: UserImpl, pointer: NativePointer): Any? = pointer

        @JvmStatic
        fun a(user: UserImpl): Any? = user
    }
}

class ApiKeyAuthImpl {
    companion object {
        @JvmStatic
        fun b(auth: ApiKeyAuthImpl, keys: Array<ApiKeyWrapper>): Any? = keys.toList()

        @JvmStatic
        fun e(auth: ApiKeyAuthImpl, key: ApiKeyWrapper?): Any? = key
    }
}

class MongoCollectionImpl {
    companion object {
        /** Gathers the three documents and the options into one argument map. */
        @JvmStatic
        fun m(first: BsonValue, second: BsonValue, third: BsonValue, options: Map<*, *>): Any? =
            listOf(first, second, third, options)

        /** Gathers the filter document, the limit and the options into one argument list. */
        @JvmStatic
        fun e(filter: org.mongodb.kbson.g_2, limit: Long?, options: Map<*, *>): Any? =
            listOf(filter, limit, options)

        /** Gathers the id list and the options into one argument list. */
        @JvmStatic
        fun f(ids: List<Any?>, options: Map<*, *>): Any? = listOf(ids, options)

        /** Gathers the filter and update documents, the upsert flag and the options into one argument list. */
        @JvmStatic
        fun j(filter: org.mongodb.kbson.g_2, update: org.mongodb.kbson.g_2, upsert: Boolean, options: Map<*, *>): Any? =
            listOf(filter, update, upsert, options)
    }
}

class RealmWebSocketTransport {
    companion object {
        @JvmStatic
        fun a(transport: RealmWebSocketTransport, socket: Any?): Any? = socket
    }
}

class SyncedRealmContext {
    companion object {
        @JvmStatic
        fun d(realm: io.realm.kotlin.BaseRealm, context: SyncedRealmContext): Any? = context
    }
}
