/*
 * Wraps a Compose changelist Operations queue. One method runs and flushes the pending operations
 * against the given applier, slot writer and remember manager, and the other reports whether the
 * queue is empty. The Suppress annotation gives access to Compose's internal runtime types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package r0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.RememberManager

internal class a_2 {
    @JvmField
    val a = androidx.compose.runtime.changelist.Operations()

    fun a(state: Applier<*>, session: SlotWriter, handler: RememberManager) {
        a.executeAndFlushAllPendingOperations(state, session, handler)
    }

    fun b(): Boolean = a.size == 0
}
