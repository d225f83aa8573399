// Plain stand-in for Realm Kotlin's native interop types (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.internal.interop

interface NativePointer

interface FrozenRealmPointer : NativePointer

interface LiveRealmPointer : NativePointer

interface RealmSchemaPointer : NativePointer

/** Called with the old and new realm while a schema migration runs. */
interface MigrationCallback {
    fun migrate(oldRealm: FrozenRealmPointer, newRealm: LiveRealmPointer, schema: RealmSchemaPointer)
}

interface SyncErrorCallback {
    fun onSyncError(session: NativePointer, error: io.realm.kotlin.internal.interop.sync.SyncError)
}

interface SubscriptionSetCallback {
    fun onChange(state: Int)
}

/** An index range of a list change set. */
class realm_index_range_t {
    var from: Long = 0
    var to: Long = 0
}

object RealmInterop {
    /** Passes the subscription state to the callback. */
    @JvmStatic
    fun b(handler: SubscriptionSetCallback, value: Int): Any? {
        handler.onChange(value)
        return Unit
    }
}

object ListChangeSetBuilderExtKt {
    @JvmStatic
    fun a(range: realm_index_range_t, index: Int): Any? = range

    @JvmStatic
    fun b(range: realm_index_range_t, index: Int?): Any? = range
}

/** Key of a property within a class's table. */
data class PropertyKey(val key: Long)

/** The element of an index array at the given position. */
fun c(indices: LongArray, index: Int): Any? = indices[index]
