// Plain stand-in for Realm Kotlin's internal list operator over RealmAny values (not served here);
// only the entry points the merged dispatcher cases call, under the names they call.
package io.realm.kotlin.internal

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmAny

class RealmAnyListOperator {
    /** The unmanaged backing list. */
    val values = ArrayList<RealmAny?>()

    companion object {
        /** Inserts [element] at [index]; the policy and cache matter only to a managed realm. */
        @JvmStatic
        fun b(operator: RealmAnyListOperator, index: Int, updatePolicy: UpdatePolicy, cache: Map<*, *>, element: RealmAny?): Any? {
            operator.values.add(index, element)
            return Unit
        }

        /** Sets [element] at [index] and returns the value it replaces. */
        @JvmStatic
        fun e(operator: RealmAnyListOperator, index: Int, updatePolicy: UpdatePolicy, cache: Map<*, *>, element: RealmAny?): Any? =
            operator.values.set(index, element)
    }
}
