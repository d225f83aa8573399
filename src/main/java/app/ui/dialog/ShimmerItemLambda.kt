package app.ui.dialog

import app.kyc.ui.ShimmerLoading
import a0.b_2
import ui.shimmer.ShimmerState
import kotlin.Unit
import kotlin.jvm.functions.Function3
import q0.l_2

internal class ShimmerItemLambda(
    private val shimmerState: ShimmerState
) : Function3<b_2, l_2, Int, Unit> {
    override fun invoke(it: b_2, composer: l_2, index: Int) {
        // The body is left out only when index has the 16 bit set, the 1 bit clear, and
        // composer.j() holds.
        if (index and 17 == 16 && composer.j()) {
            composer.E()
        } else {
            // changed 0 and defaults 2, with a null modifier.
            ShimmerLoading(0, 2, composer, null, shimmerState)
        }
    }
}
