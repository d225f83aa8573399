/*
 * Shows shimmer loading content as a lazy list item, passing the held shimmerState each time the
 * item recomposes.
 */
package app.ui.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ui.shimmer.ShimmerState
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class ShimmerSectionLambda(
    private val shimmerState: ShimmerState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(it: LazyItemScope, composer: Composer, index: Int) {
        // Skipping needs bit 16 of index set, bit 1 clear and composer.skipping true. Otherwise
        // the content is drawn.
        if (index and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ShimmerLoadingContent(0, 2, composer, null, shimmerState)
        }
    }
}
