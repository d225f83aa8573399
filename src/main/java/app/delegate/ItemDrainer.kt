@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.delegate

import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter

object ItemDrainer {

    /**
     * Repeats `skipToGroupEnd()` and `endGroup()` on [writer], calling `up()` on [applier] in between
     * whenever `writer.isNode(writer.parent)` holds, until [index] lies after `writer.parent` and before
     * `writer.currentGroupEnd`, or both `writer.parent` and [index] are 0.
     */
    fun drainUntil(writer: SlotWriter, applier: Applier<Any>, index: Int) {
        while (true) {
            // Both bounds are read again on every pass, so the stop check sees any change made by the
            // calls below.
            val targetAbove = writer.parent.let { parent -> (index > parent && index < writer.currentGroupEnd) || parent == 0 && index == 0 }
            if (targetAbove) break
            writer.skipToGroupEnd()
            if (writer.isNode(writer.parent)) applier.up()
            writer.endGroup()
        }
    }
}
