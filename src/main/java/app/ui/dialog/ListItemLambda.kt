/*
 * Shows one shimmer placeholder as a lazy list item by passing the held shimmerState to
 * ShimmerPlaceholder.
 */
package app.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ui.shimmer.ShimmerState
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class ListItemLambda(
    private val shimmerState: ShimmerState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(it: LazyItemScope, composer: Composer, index: Int) {
        // Index 16 skips when composer.skipping holds, while index 17 always renders.
        if (index and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ShimmerPlaceholder(0, 2, composer, null, shimmerState)
        }
    }
}
