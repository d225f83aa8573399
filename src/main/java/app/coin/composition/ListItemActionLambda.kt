package app.coin.composition

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.pep.ShimmerBodyItem
import app.pep.ShimmerFooterItem
import app.pep.ShimmerHeaderItem
import app.pep.ShimmerRepeatedItem
import ui.shimmer.shimmer
import ui.shimmer.ShimmerState

/**
 * One class does two jobs, chosen by caseIndex. Case 0 wraps a Modifier, and any other value fills
 * a lazy list.
 */
class ListItemActionLambda(
    val caseIndex: Int,
    val state: ShimmerState
) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any =
        when (caseIndex) {
            // Returns the Modifier from shimmerOrDefault, which the caller receives as Any.
            0 -> (receiver as Modifier).shimmer(state = state)
            else -> {
                // Lazy list content: one item, three repeated items, then two more items
                val lazyListScope = receiver as LazyListScope
                // The call order sets the display order: header, repeated block, body, footer. All
                // four use the same state.
                val headerItem = ShimmerHeaderItem(state)
                C.j_2.b(lazyListScope, null, y0.a_2(-1508952145, headerItem, true), 3)
                val repeatedItem = ShimmerRepeatedItem(state)
                val repeatedContent = y0.a_2(-1466003386, repeatedItem, true)
                lazyListScope.c(3, null, a0.G_2.a, repeatedContent)
                val bodyItem = ShimmerBodyItem(state)
                C.j_2.b(lazyListScope, null, y0.a_2(-1228894312, bodyItem, true), 3)
                val footerItem = ShimmerFooterItem(state)
                C.j_2.b(lazyListScope, null, y0.a_2(481756535, footerItem, true), 3)
                Unit
            }
        }
}
