package app.ui.dialog

import a0.b_2
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import kotlin.Unit
import kotlin.jvm.functions.Function4
import q0.l_2

internal class ShimmerItemsLambda(
    private val shimmerState: ShimmerState
) : Function4<b_2, Int, l_2, Int, Unit> {
    override fun invoke(it: b_2, index: Int, composer: l_2, index2: Int) {
        // Here the check uses the 128 bit instead of 16, because the item index is taken as an
        // extra parameter ahead of composer.
        if (index2 and 129 == 128 && composer.j()) {
            composer.E()
        } else {
            // changed 48 and defaults 0, so the supplied padded modifier is always used.
            DropdownFieldShimmer(
                48,
                0,
                composer,
                androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                shimmerState
            )
        }
    }
}
