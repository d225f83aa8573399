package app.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.kyc.ui.ShimmerLoading
import ui.shimmer.ShimmerState
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class ShimmerItemLambda(
    private val shimmerState: ShimmerState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(it: LazyItemScope, composer: Composer, index: Int) {
        // The body is left out only when index has the 16 bit set, the 1 bit clear, and
        // composer.skipping holds.
        if (index and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // changed 0 and defaults 2, with a null modifier.
            ShimmerLoading(0, 2, composer, null, shimmerState)
        }
    }
}
