package app.ui.dialog

import a0.b_2
import ui.shimmer.ShimmerState
import kotlin.Unit
import kotlin.jvm.functions.Function3
import q0.l_2

internal class ShimmerSectionLambda(
    private val shimmerState: ShimmerState
) : Function3<b_2, l_2, Int, Unit> {
    override fun invoke(it: b_2, composer: l_2, index: Int) {
        if (index and 17 == 16 && composer.j()) {
            composer.E()
        } else {
            // defaults 2 sets the modifier-default bit, so the null modifier becomes a plain
            // Modifier.
            ShimmerLoadingContent(0, 2, composer, null, shimmerState)
        }
    }
}
