/*
 * Helpers for kotlin-reflect descriptor code: an ordered union of two collections that may reuse
 * the first collection, and a filter that drops null and empty member scopes from a list.
 */
package app.util3

import kotlin.reflect.jvm.internal.impl.utils.SmartList

import java.util.LinkedHashSet

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

object CollectionUtils {
    @JvmStatic
    public fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // An empty second collection returns the first unchanged, even when it is null. A null
        // first collection returns the second as is.
        if (collection.isEmpty()) {
            return collection1
        } else if (collection1 == null) {
            return collection
        }

        // An existing LinkedHashSet is changed in place and returned, so callers holding it see
        // the added elements.
        if (collection1 is java.util.LinkedHashSet<*>) {
            (collection1 as LinkedHashSet<T>).addAll(collection)
            return collection1
        } else {
            // Other collections are copied, keeping their order and dropping duplicates. For
            // example, [a, b, a] plus [b, c] gives {a, b, c}.
            val collection2 = LinkedHashSet(collection1)
            collection2.addAll(collection)
            return collection2
        }
    }
    @JvmStatic
    fun filterNonEmptyScopes(scopes: ArrayList<*>): SmartList<Any?> {
        val result: SmartList<Any?> = SmartList<Any?>()
        for (item in scopes as ArrayList<Any?>) {
            // The cast throws ClassCastException for any element that is not a MemberScope.
            val scope = item as MemberScope?
            if (scope != null && scope !== MemberScope.Empty.INSTANCE) result.add(item)
        }

        // The result keeps the input order of the remaining scopes.
        return result
    }
}
