/*
 * Shows one dropdown field shimmer as an indexed lazy list item, with 8dp of top padding and the
 * held shimmerState.
 */
package app.ui.dialog

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import kotlin.Unit
import kotlin.jvm.functions.Function4

internal class ShimmerItemsLambda(
    private val shimmerState: ShimmerState
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(it: LazyItemScope, index: Int, composer: Composer, index2: Int) {
        // Here the skip test uses bits 128 and 1 of index2. Index2 128 skips when
        // composer.skipping holds, while 129 always renders. The item position in index is not
        // read.
        if (index2 and 129 == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DropdownFieldShimmer(
                48,
                0,
                composer,
                Modifier.padding(0.0f.dp, 8.0f.dp, 0.0f.dp, 0.0f.dp),
                shimmerState
            )
        }
    }
}
