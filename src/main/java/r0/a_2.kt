package r0

import q0.W0_2
import q0.e_2
import q0.w_2

class a_2 {
    @JvmField
    val a = g_2()

    fun a(state: e_2, session: W0_2, handler: w_2.a_2) {
        a.c(state, session, handler)
    }

    /**
     * True exactly when field b of a equals zero.
     */
    fun b(): Boolean = a.b == 0
}
