@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.delegate

import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter

object ItemDrainer {

    /**
     * Repeats `F()` and `g()` on [writer], calling `i()` on [applier] in between whenever
     * `writer.q(writer.t)` holds, until [index] lies after `writer.t` and before `writer.s`,
     * or both `writer.t` and [index] are 0.
     */
    fun drainUntil(writer: SlotWriter, applier: Applier<Any>, index: Int) {
        while (true) {
            // t and s are read again on every pass, so the stop check sees any change made by the
            // calls below.
            val targetAbove = writer.t.let { t -> (index > t && index < writer.s) || t == 0 && index == 0 }
            if (targetAbove) break
            writer.F()
            if (writer.q(writer.t)) applier.i()
            writer.g()
        }
    }
}

// R8's short names of SlotWriter's and Applier's members, as the loop above calls them.
private val SlotWriter.t: Int get() = parent
private val SlotWriter.s: Int get() = currentGroupEnd
private fun SlotWriter.F() = skipToGroupEnd()
private fun SlotWriter.q(index: Int): Boolean = isNode(index)
private fun SlotWriter.g(): Int = endGroup()
private fun Applier<Any>.i() = up()
