// Stand-in for Realm Kotlin (io.realm.kotlin:library-base, not served): an in-memory object store.
// Objects are kept as given (copyToRealm returns the same instance); queries take Realm's query
// language subset the app writes (==, !=, <, >, IN, CONTAINS[c], BEGINSWITH, ANY, AND, OR, NOT,
// parentheses, TRUEPREDICATE, $n arguments); flows re-emit after every committed write.
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass

enum class UpdatePolicy { ERROR, ALL }

class RealmConfiguration private constructor(val schema: Set<KClass<*>>, val schemaVersion: Long, val name: String) {
    class Builder(private val schema: Set<KClass<*>>) {
        private var version = 0L
        private var name = "default.realm"
        fun schemaVersion(version: Long) = apply { this.version = version }
        fun deleteRealmIfMigrationNeeded() = this
        fun name(name: String) = apply { this.name = name }
        fun build() = RealmConfiguration(schema, version, name)
    }
}

/** What every realm is (Realm, MutableRealm). */
interface BaseRealm

/** Read access shared by Realm and MutableRealm. */
interface TypedRealm : BaseRealm {
    fun <T : Any> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}

interface MutableRealm : TypedRealm {
    fun <T : Any> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T
    /** Deletes one object, a RealmResults, a RealmQuery's matches or any collection of objects. */
    fun delete(deleteable: Any)
    fun deleteAll()
}

class Realm private constructor(val configuration: RealmConfiguration) : TypedRealm {
    private val lock = Any()
    private val tables = HashMap<Class<*>, MutableList<Any>>()
    private val version = MutableStateFlow(0L)

    internal val changes: StateFlow<Long> get() = version

    internal fun <T : Any> snapshot(clazz: Class<T>): List<T> = synchronized(lock) {
        @Suppress("UNCHECKED_CAST")
        ArrayList(tables[clazz] ?: emptyList<Any>()) as List<T>
    }

    override fun <T : Any> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(this, clazz.java, query, args.toList())

    fun <R> writeBlocking(block: MutableRealm.() -> R): R = synchronized(lock) {
        val result = Transaction().block()
        version.value = version.value + 1
        result
    }

    suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    fun close() {}

    private inner class Transaction : MutableRealm {
        override fun <T : Any> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
            RealmQuery(this@Realm, clazz.java, query, args.toList())

        override fun <T : Any> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
            val table = tables.getOrPut(instance.javaClass) { ArrayList() }
            val key = primaryKeyOf(instance)
            if (key != null) {
                val index = table.indexOfFirst { primaryKeyOf(it) == key }
                if (index >= 0) {
                    if (updatePolicy == UpdatePolicy.ERROR) {
                        throw IllegalArgumentException("Object with primary key $key already exists")
                    }
                    table[index] = instance
                    return instance
                }
            }
            if (table.none { it === instance }) table.add(instance)
            return instance
        }

        override fun delete(deleteable: Any) {
            when (deleteable) {
                is RealmQuery<*> -> delete(deleteable.find())
                is Iterable<*> -> deleteable.toList().forEach { if (it != null) delete(it) }
                else -> tables[deleteable.javaClass]?.removeAll { it === deleteable }
            }
        }

        override fun deleteAll() = tables.clear()
    }

    companion object {
        private val open = HashMap<String, Realm>()

        /** Merged-lambda bodies the dispatcher cases call: the in-memory store opens nothing natively and never compacts. */
        @JvmStatic
        fun a(configuration: io.realm.kotlin.internal.InternalConfiguration, pointer: io.realm.kotlin.internal.interop.NativePointer): Any? = pointer

        @JvmStatic
        fun b(totalBytes: Long, usedBytes: Long): Boolean = false

        /** One store per configuration name, shared by every open() of it. */
        @JvmStatic
        fun open(configuration: RealmConfiguration): Realm = synchronized(open) {
            open.getOrPut(configuration.name) { Realm(configuration) }
        }

        private fun primaryKeyOf(instance: Any): Any? {
            var type: Class<*>? = instance.javaClass
            while (type != null && type != Any::class.java) {
                val names = type.declaredMethods
                    .filter { it.name.endsWith("\$annotations") && it.isAnnotationPresent(PrimaryKey::class.java) }
                    .map { it.name.removePrefix("get").removeSuffix("\$annotations").replaceFirstChar(Char::lowercaseChar) }
                for (field in type.declaredFields) {
                    if (field.isAnnotationPresent(PrimaryKey::class.java) || field.name in names ||
                        names.any { it.equals(field.name, ignoreCase = true) }) {
                        field.isAccessible = true
                        return field.get(instance)
                    }
                }
                type = type.superclass
            }
            return null
        }
    }
}
