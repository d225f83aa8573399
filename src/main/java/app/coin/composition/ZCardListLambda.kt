package app.coin.composition

import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import app.ui.util.ComposeUtilsKt

/**
 * Draws a column of itemCount placeholder rows. A count of zero or less leaves the column empty.
 */
class ZCardListLambda(
    val itemCount: Int,
    val state: ShimmerState
) : Function3<Z.o_2, q0.l_2, Int, Unit> {
    override fun invoke(columnScope: Z.o_2, composer: q0.l_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.E()
        } else {
            composer.w(-483455358)
            val baseModifier = Modifier
            val measurePolicy = Z.n_2.a(Z.b_2.c, C0.b_2.a_2.l, composer)
            composer.w(-1323940314)
            val compoundKeyHash = composer.F()
            val localMap = composer.o()
            val nodeFactory = X0.e_2.a_2.b_5
            val skippableContent = V0.u_2.b(baseModifier)
            // Throws NullPointerException unless composer.l() is a q0.e_2.
            if (composer.l() !is q0.e_2) {
                q0.i_2.b()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.p()
            }
            q0.v1_2.a(composer, measurePolicy, X0.e_2.a_2.f_4)
            q0.v1_2.a(composer, localMap, X0.e_2.a_2.e_4)
            val setKeyHash = X0.e_2.a_2.i
            // F2.c_2.b runs when composer.f() is true or composer.x() differs from
            // compoundKeyHash.
            if (composer.f() || composer.x() != compoundKeyHash) {
                F2.c_2.b(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            val updater = q0.S0_2<Any?>(composer)
            var i = 0
            E2.b0_2.e(0, skippableContent, updater, composer, 2058660585, -1973390416)
            while (i < itemCount) {
                val itemModifier = androidx.compose.foundation.layout.f_2.h(
                    42,
                    androidx.compose.foundation.layout.f_2.g(baseModifier)
                )
                // i is raised before the parity test, so rows count from 1. With itemCount 4, the
                // first and third rows get the shimmer.
                i++
                // Every other row gets the shimmer modifier
                val isOdd = i % 2 != 0
                composer.w(-1010603787)
                val stateChanged = composer.J(state)
                var remembered = composer.x()
                // A new ListItemActionLambda is stored only when stateChanged is true or the slot
                // holds q0.l_2.a_2.a. Otherwise the earlier instance is reused.
                if (stateChanged || remembered === q0.l_2.a_2.a) {
                    remembered = ListItemActionLambda(0, state)
                    composer.q(remembered)
                }
                val shimmerModifier = remembered as Function1<*, *>
                composer.I()
                Z.g_2.a(ComposeUtilsKt.applyIf(itemModifier, isOdd, shimmerModifier), composer, 0)
            }
            T.c_2.i(composer)
        }
    }
}
