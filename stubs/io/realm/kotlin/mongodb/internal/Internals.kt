// Plain stand-in for Realm Kotlin's internal sync classes (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.mongodb.internal

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.sync.ApiKeyWrapper
import io.realm.kotlin.internal.interop.SyncErrorCallback
import io.realm.kotlin.internal.interop.sync.SyncError
import io.realm.kotlin.mongodb.sync.SyncSession
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.logging.Logger
import org.mongodb.kbson.BsonValue

class AppImpl {
    companion object {
        @JvmStatic
        fun e(app: AppImpl): Any? = app

        @JvmStatic
        fun b(app: AppImpl, pointer: NativePointer): Any? = pointer
    }
}

class UserImpl {
    companion object {
        @JvmStatic
        fun e(user: UserImpl, pointer: NativePointer): Any? = pointer

        @JvmStatic
        fun a(user: UserImpl): Any? = user

        @JvmStatic
        fun f(user: UserImpl): Any? = user
    }
}

class ApiKeyAuthImpl {
    companion object {
        @JvmStatic
        fun b(auth: ApiKeyAuthImpl, keys: Array<ApiKeyWrapper>): Any? = keys.toList()

        @JvmStatic
        fun e(auth: ApiKeyAuthImpl, key: ApiKeyWrapper?): Any? = key

        @JvmStatic
        fun f(auth: ApiKeyAuthImpl, key: ApiKeyWrapper): Any? = key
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

        /** Gathers the filter document and the options into one argument list. */
        @JvmStatic
        fun h(filter: org.mongodb.kbson.g_2, options: Map<*, *>): Any? = listOf(filter, options)

        @JvmStatic
        fun k(filter: org.mongodb.kbson.g_2, options: Map<*, *>): Any? = listOf(filter, options)

        @JvmStatic
        fun b(filter: org.mongodb.kbson.g_2, options: Map<*, *>): Any? = listOf(filter, options)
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

/** The platform Ktor client set-up: the caller's block is applied to the client's config. */
object HttpClientCacheJVM {
    @JvmStatic
    fun c(block: (HttpClientConfig<*>) -> Any?, config: HttpClientConfig<*>): Any? = block(config)
}

object HttpClientCacheKt {
    @JvmStatic
    fun a(logger: Logger?, timeoutMillis: Long, config: HttpClientConfig<*>): Any? = config
}

class SubscriptionSetImpl {
    companion object {
        @JvmStatic
        fun b(value: Long): Any? = value
    }
}

class SyncSessionImpl {
    companion object {
        @JvmStatic
        fun a(value: Long): Any? = value
    }
}

interface ClientResetStrategyHelper

class SyncConfigurationImpl {
    companion object {
        @JvmStatic
        fun a(
            configuration: SyncConfigurationImpl,
            errorHandler: SyncSession.ErrorHandler,
            resetHelper: ClientResetStrategyHelper,
            pointer: NativePointer,
            session: NativePointer,
            error: SyncError
        ) {
        }

        @JvmStatic
        fun b(configuration: SyncConfigurationImpl, callback: SyncErrorCallback, resetHelper: ClientResetStrategyHelper, pointer: NativePointer): Any? =
            pointer
    }
}
