/*
 * Serves as a receiver callback with two behaviours chosen by caseIndex. Case 0 adds shimmer to a
 * Modifier and returns it. Any other index fills a LazyListScope with shimmer placeholders and
 * returns Unit. The receiver is cast unchecked, so a receiver of the other kind throws
 * ClassCastException.
 */
package app.coin.composition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.kyc.ui.ShimmerLoading
import app.ui.dialog.DropdownFieldShimmer
import app.ui.dialog.ShimmerLoadingContent
import app.ui.dialog.ShimmerPlaceholder
import ui.shimmer.shimmer
import ui.shimmer.ShimmerState

class ListItemActionLambda(
    val caseIndex: Int,
    val state: ShimmerState
) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any =
        when (caseIndex) {
            0 -> (receiver as Modifier).shimmer(state = state)
            else -> {
                // Lazy list content: one item, three repeated items, then two more items
                val lazyListScope = receiver as LazyListScope
                lazyListScope.item { ShimmerLoading(state) }
                // Each of the three repeated rows gets 8 dp of top padding.
                lazyListScope.items(3) { DropdownFieldShimmer(state, Modifier.padding(top = 8.dp)) }
                lazyListScope.item { ShimmerLoadingContent(state) }
                lazyListScope.item { ShimmerPlaceholder(state) }
                Unit
            }
        }
}
