// Plain stand-in for Realm Kotlin's internal configuration and realm classes (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.internal

import io.realm.kotlin.InitialDataCallback
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.internal.interop.FrozenRealmPointer
import io.realm.kotlin.internal.interop.LiveRealmPointer
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmSchemaPointer
import io.realm.kotlin.migration.RealmMigration

interface InternalConfiguration

class FrozenRealmReference

class ConfigurationImpl : InternalConfiguration {
    companion object {
        @JvmStatic
        fun a(pointer: NativePointer, realm: RealmImpl, item: NativePointer): Any? = item

        /** The in-memory stand-in keeps objects as they are: a migration has nothing to move. */
        @JvmStatic
        fun b(config: ConfigurationImpl, migration: RealmMigration, oldRealm: FrozenRealmPointer, newRealm: LiveRealmPointer, schema: RealmSchemaPointer) {}

        /** Runs the initial-data callback on the realm being written. */
        @JvmStatic
        fun d(callback: InitialDataCallback, realm: MutableRealm): Any? {
            with(callback) { realm.write() }
            return Unit
        }
    }
}

class RealmImpl {
    companion object {
        @JvmStatic
        fun a(reference: FrozenRealmReference): Any? = reference

        @JvmStatic
        fun b(realm: RealmImpl): Any? = realm

        @JvmStatic
        fun c(realm: RealmImpl): Any? = realm
    }
}

class ManagedRealmMap<K, V> {
    companion object {
        @JvmStatic
        fun g(map: ManagedRealmMap<*, *>): Any? = map

        @JvmStatic
        fun b(map: ManagedRealmMap<*, *>): Any? = map

        @JvmStatic
        fun f(map: ManagedRealmMap<*, *>): Any? = map
    }
}
