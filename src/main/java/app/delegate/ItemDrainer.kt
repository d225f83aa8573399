package app.delegate

import androidx.compose.runtime.Applier
import q0.W0_2

object ItemDrainer {

    /**
     * Repeats `F()` and `g()` on [writer], calling `i()` on [applier] in between whenever
     * `writer.q(writer.t)` holds, until [index] lies after `writer.t` and before `writer.s`,
     * or both `writer.t` and [index] are 0.
     */
    fun drainUntil(writer: W0_2, applier: Applier<Any>, index: Int) {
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
