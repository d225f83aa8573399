package r0

import androidx.compose.runtime.Applier
import q0.W0_2
import q0.w_2

class a_2 {
    @JvmField
    val a = g_2()

    fun a(state: Applier, session: W0_2, handler: w_2.a_2) {
        a.c(state, session, handler)
    }

    /**
     * True exactly when field b of a equals zero.
     */
    fun b(): Boolean = a.b == 0
}
